// Stand-in for ExoPlayer's MediaItem.Builder (library role): builds an item that plays one URI.
package exoplayer;

import android.net.Uri;

import java.util.Collections;

import r1.a1_2;
import r1.x0;

public class MediaItemBuilder {
    public Uri uri;

    // The argument is the builder's kind; 0 is the plain builder.
    public MediaItemBuilder(int kind) {
    }

    // An item without a URI has no local configuration.
    public MediaItem build() {
        LocalConfiguration localConfiguration = uri == null ? null : new LocalConfiguration(uri, Collections.emptyList());
        return new MediaItem("", x0.h, localConfiguration, a1_2.g, MediaMetadata.EMPTY);
    }
}
