// Stand-in for ExoPlayer's HlsPlaylistParserFactory (library role); app.shared.Adapter kind 21 wraps one to filter by stream keys.
package playlist;

import upstream.Parser;

public interface PlaylistParserFactory {
    // A parser for the first, multivariant playlist.
    Parser createParser();

    // A parser for a media playlist of the given group, with the previous load of that playlist.
    Parser createParser(PlaylistGroup group, Playlist previous);
}
