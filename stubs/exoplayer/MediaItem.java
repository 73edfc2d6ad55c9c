// Stand-in for ExoPlayer's MediaItem (library role); CREATOR rebuilds one from a Bundle.
package exoplayer;

import app.bundle.BundleDispatcher;
import r1.a1_2;
import r1.x0;

public class MediaItem implements r1.i_2 {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(7);

    public final String mediaId;
    public final x0 clippingConfiguration;
    public final LocalConfiguration localConfiguration;
    public final a1_2 liveConfiguration;
    public final MediaMetadata mediaMetadata;

    public MediaItem(String mediaId, x0 clippingConfiguration, LocalConfiguration localConfiguration,
            a1_2 liveConfiguration, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
    }
}
