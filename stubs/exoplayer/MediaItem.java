// Stand-in for ExoPlayer's MediaItem (library role); CREATOR rebuilds one from a Bundle.
package exoplayer;

import app.bundle.BundleDispatcher;

/**
 * Unlike ExoPlayer's MediaItem, this stub lacks equals and hashCode; items compare by identity.
 */
public class MediaItem implements exoplayer.Bundleable {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(7);

    public final String mediaId;
    public final ClippingProperties clippingConfiguration;
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;

    public MediaItem(String mediaId, ClippingProperties clippingConfiguration, LocalConfiguration localConfiguration,
            LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
    }
}
