// Stand-in for ExoPlayer's HlsMediaPlaylist (library role): the segment URLs of one media playlist.
package playlist;

import java.util.List;

import manifest.FilterableManifest;

public class Playlist implements FilterableManifest {
    public final String baseUri;
    public final List<String> segments;
    // The title of the last segment (#EXTINF), or null.
    public String title;

    public Playlist(String baseUri, List<String> segments) {
        this.baseUri = baseUri;
        this.segments = segments;
    }

    // A media playlist has one stream, so filtering keeps it whole.
    @Override
    public Object copy(List streamKeys) {
        return this;
    }
}
