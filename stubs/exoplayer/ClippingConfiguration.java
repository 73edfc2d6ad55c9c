// Stand-in for ExoPlayer's MediaItem.ClippingConfiguration (library role); CREATOR is its creator.
package exoplayer;

import app.bundle.BundleDispatcher;

/**
 * Copies the builder's start, end and three flags once, at construction.
 */
public class ClippingConfiguration implements Bundleable {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(8);

    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;

    public ClippingConfiguration(ClippingConfigurationBuilder builder) {
        startPositionMs = builder.a;
        endPositionMs = builder.b;
        relativeToLiveWindow = builder.c;
        relativeToDefaultPosition = builder.d;
        startsAtKeyFrame = builder.e;
    }
}
