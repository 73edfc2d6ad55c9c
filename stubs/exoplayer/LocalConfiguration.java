// Stand-in for ExoPlayer's MediaItem.LocalConfiguration (library role): the item's URI and stream keys.
package exoplayer;

import android.net.Uri;

import java.util.List;

public class LocalConfiguration {

    public final Uri uri;

    public final List streamKeys;

    public LocalConfiguration(Uri uri, List streamKeys) {
        this.uri = uri;
        this.streamKeys = streamKeys;
    }
}
