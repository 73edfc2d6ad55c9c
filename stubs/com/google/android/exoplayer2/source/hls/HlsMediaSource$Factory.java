// Stand-in for ExoPlayer's HlsMediaSource.Factory (library role): the parts an HLS source is made of, with their defaults.
package com.google.android.exoplayer2.source.hls;

import app.layout.TypedFactory;
import datasource.HttpConfig;
import hls.DataSourceFactory;
import hls.ExtractorFactory;
import hls.PlaylistParser;
import loader.CompositeLoaderFactory;
import playlist.PlaylistParserFactory;
import upstream.LoadErrorHandlingPolicy;

public class HlsMediaSource$Factory {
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

    public HlsMediaSource$Factory(HttpConfig httpConfig) {
        this.hlsDataSourceFactory = new DataSourceFactory(httpConfig);
    }
}
