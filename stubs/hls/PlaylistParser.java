// Stand-in for ExoPlayer's HlsPlaylistParser and its factory (library role): reads a multivariant or a media playlist.
package hls;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import media.ParserException;
import playlist.Playlist;
import playlist.PlaylistGroup;
import playlist.PlaylistParserFactory;
import upstream.Parser;
import upstream.SourceStream;

public class PlaylistParser implements PlaylistParserFactory, Parser {
    @Override
    public Parser createParser() {
        return this;
    }

    @Override
    public Parser createParser(PlaylistGroup group, Playlist previous) {
        return this;
    }

    // A playlist with #EXT-X-STREAM-INF lines is a PlaylistGroup of its variant URIs, else a Playlist of its segment
    // URIs titled by the last #EXTINF title. URIs are resolved against the playlist's own.
    @Override
    public Object parse(Uri uri, SourceStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        String line = reader.readLine();
        if (line == null || !line.trim().startsWith("#EXTM3U")) {
            throw new ParserException("Input does not start with the #EXTM3U header.");
        }
        List<String> uris = new ArrayList<>();
        boolean multivariant = false;
        String title = null;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                multivariant = true;
            } else if (line.startsWith("#EXTINF:")) {
                int comma = line.indexOf(',');
                if (comma >= 0 && comma < line.length() - 1) {
                    title = line.substring(comma + 1);
                }
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                uris.add(resolve(uri, line));
            }
        }
        if (multivariant) {
            return new PlaylistGroup(uri.toString(), uris);
        }
        Playlist playlist = new Playlist(uri.toString(), uris);
        playlist.title = title;
        return playlist;
    }

    private static String resolve(Uri base, String reference) {
        return java.net.URI.create(base.toString()).resolve(reference).toString();
    }
}
