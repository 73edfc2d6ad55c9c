// Stand-in for ExoPlayer's IllegalSeekPositionException (library role): a window index the timeline does not have.
package exoplayer;

public class EmptyTimelineException extends IllegalStateException {
}
