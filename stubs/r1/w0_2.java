// Stand-in for ExoPlayer's MediaItem.ClippingConfiguration (library role); g is its creator.
package r1;

import app.bundle.BundleDispatcher;

public class w0_2 implements i_2 {

    public static final BundleDispatcher g = new BundleDispatcher(8);

    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;

    public w0_2(v0_2 builder) {
        startPositionMs = builder.a;
        endPositionMs = builder.b;
        relativeToLiveWindow = builder.c;
        relativeToDefaultPosition = builder.d;
        startsAtKeyFrame = builder.e;
    }
}
