// Stand-in for ExoPlayer's HlsMultivariantPlaylist (library role): the variant stream URLs of a master playlist.
package playlist;

import java.util.ArrayList;
import java.util.List;

import manifest.FilterableManifest;

public class PlaylistGroup implements FilterableManifest {
    public final String baseUri;
    public final List<String> variants;

    public PlaylistGroup(String baseUri, List<String> variants) {
        this.baseUri = baseUri;
        this.variants = variants;
    }

    // Keeps the variants whose indexes are in the list, in playlist order.
    @Override
    public Object copy(List streamKeys) {
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < variants.size(); i++) {
            if (streamKeys.contains(i)) {
                kept.add(variants.get(i));
            }
        }
        return new PlaylistGroup(baseUri, kept);
    }
}
