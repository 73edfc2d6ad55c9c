// Stand-in for ExoPlayer's BaseMediaSource (library role): a source the playback thread loads.
package source;

import java.io.IOException;

import playlist.Playlist;

public abstract class MediaSourceItem {
    public final SourceInfo timeline = new SourceInfo();

    // Called on the playback thread.
    public abstract Playlist load() throws IOException;
}
