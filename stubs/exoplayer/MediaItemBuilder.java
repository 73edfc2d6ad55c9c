// Stand-in for ExoPlayer's MediaItem.Builder (library role): builds an item that plays one URI.
package exoplayer;

import android.net.Uri;

import java.util.Collections;

public class MediaItemBuilder {
    public Uri uri;

    // The argument is the builder's kind; 0 is the plain builder.
    public MediaItemBuilder(int kind) {
    }

    // An item without a URI has no local configuration.
    public MediaItem build() {
        LocalConfiguration localConfiguration = uri == null ? null : new LocalConfiguration(uri, Collections.emptyList());
        return new MediaItem("", ClippingProperties.UNSET, localConfiguration, LiveConfiguration.UNSET, MediaMetadata.EMPTY);
    }
}
