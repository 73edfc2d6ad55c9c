// Stand-in for ExoPlayer's FilterableManifest (library role): a manifest that can keep only some of its streams.
package manifest;

import java.util.List;

public interface FilterableManifest {
    // A copy that keeps only the streams the keys name (for playlists: variant indexes).
    Object copy(List streamKeys);
}
