// Stand-in for ExoPlayer's LoadErrorHandlingPolicy.FallbackSelection (library role).
package datasource;

public final class FallbackSelection {
    // 1 excludes a location, 2 excludes a track.
    public final int type;
    public final long exclusionDurationMs;

    // The last argument only tells the merged constructors apart and is not kept.
    public FallbackSelection(int type, long exclusionDurationMs, int unused) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
