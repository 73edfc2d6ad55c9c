// Stand-in for ExoPlayer's HlsMediaSource (library role): the item's playlist, loaded by its playlist tracker.
package hls;

import java.io.IOException;

import app.layout.TypedFactory;
import datasource.HttpConfig;

import exoplayer.MediaItem;
import loader.CompositeLoaderFactory;
import playlist.PlaylistParserFactory;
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

    /** ExoPlayer's HlsMediaSource.Factory: the parts an HLS source is made of, with their defaults. */
    public static class Factory {
        public final DataSourceFactory hlsDataSourceFactory;
        public final PlaylistParserFactory playlistParserFactory = new PlaylistParser();
        public final ExtractorFactory extractorFactory = new ExtractorFactory();
        public final CompositeLoaderFactory compositeSequenceableLoaderFactory = new CompositeLoaderFactory();
        // No DRM and the default playlist tracker: the app only checks that these are set.
        public final Object drmSessionManagerProvider = new Object();
        public final Object playlistTrackerFactory = new Object();
        public final LoadErrorHandlingPolicy loadErrorHandlingPolicy = new TypedFactory(-1);
        public final long elapsedRealTimeOffsetMs = -9223372036854775807L;
        public final boolean allowChunklessPreparation = true;
        public final int metadataType = 1;

        public Factory(HttpConfig httpConfig) {
            this.hlsDataSourceFactory = new DataSourceFactory(httpConfig);
        }
    }
}
