// Stand-in for ExoPlayer's HlsMediaSource (library role): the item's playlist, loaded by its playlist tracker.
package hls;

import java.io.IOException;

import exoplayer.MediaItem;
import loader.CompositeLoaderFactory;
import playlist.ManifestTracker;
import playlist.Playlist;
import source.MediaSourceItem;
import upstream.LoadErrorHandlingPolicy;

public class HlsSource extends MediaSourceItem {
    public final MediaItem mediaItem;
    public final ManifestTracker playlistTracker;

    public HlsSource(MediaItem mediaItem, DataSourceFactory dataSourceFactory, ExtractorFactory extractorFactory,
            CompositeLoaderFactory compositeLoaderFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, ManifestTracker playlistTracker,
            long elapsedRealTimeOffsetMs, boolean allowChunklessPreparation, int metadataType) {
        this.mediaItem = mediaItem;
        this.playlistTracker = playlistTracker;
    }

    @Override
    public Playlist load() throws IOException {
        return playlistTracker.load(mediaItem.localConfiguration.uri);
    }
}
