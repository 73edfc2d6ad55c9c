// Stand-in for ExoPlayer's DefaultHlsPlaylistTracker (library role): loads the media playlist, through the first
// variant when the URI names a multivariant playlist.
package playlist;

import android.net.Uri;

import java.io.IOException;

import app.layout.TypedFactory;
import hls.DataSourceFactory;
import media.ParserException;
import support.LoadErrorInfo;
import upstream.LoadErrorHandlingPolicy;
import upstream.Parser;
import upstream.SourceStream;

public class ManifestTracker {
    public final DataSourceFactory dataSourceFactory;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public final PlaylistParserFactory playlistParserFactory;

    public ManifestTracker(DataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, PlaylistParserFactory playlistParserFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.playlistParserFactory = playlistParserFactory;
    }

    // A playlist that leads to no segment cannot be played.
    public Playlist load(Uri uri) throws IOException {
        Object playlist = parse(uri, playlistParserFactory.createParser());
        if (playlist instanceof PlaylistGroup) {
            PlaylistGroup group = (PlaylistGroup) playlist;
            if (group.variants.isEmpty()) {
                throw new ParserException("The multivariant playlist has no variants.");
            }
            playlist = parse(Uri.parse(group.variants.get(0)), playlistParserFactory.createParser(group, null));
        }
        Playlist mediaPlaylist = (Playlist) playlist;
        if (mediaPlaylist.segments.isEmpty()) {
            throw new ParserException("The media playlist has no segments.");
        }
        return mediaPlaylist;
    }

    // Failed loads are tried again after the policy's delay, at most the policy's minimum retry
    // count for manifests (data type 4); then, or at once for an error that gets no delay, the
    // error is thrown.
    private Object parse(Uri uri, Parser parser) throws IOException {
        int errorCount = 0;
        while (true) {
            try {
                SourceStream stream = new SourceStream(dataSourceFactory.open(uri));
                try {
                    return parser.parse(uri, stream);
                } finally {
                    stream.close();
                }
            } catch (IOException e) {
                errorCount++;
                long retryDelayMs = TypedFactory.getRetryDelay(new LoadErrorInfo(e, errorCount));
                if (retryDelayMs == -9223372036854775807L || errorCount > loadErrorHandlingPolicy.resolveType(4)) {
                    throw e;
                }
                try {
                    Thread.sleep(retryDelayMs);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
    }
}
