// Stand-in for ExoPlayer's ExtractorOutput (library role): hands out one track output per track id.
package output;

public interface OutputSink {
    TrackSink track(int id, int type);
}
