// Stand-in for ExoPlayer's PlaylistTimeline (library role): the windows of all sources, one after another.
package exoplayer;

import java.util.List;

import source.ShuffleOrder;

public class ConcatenatedTimeline extends Timeline {
    public final List<PendingSource> sources;
    public final ShuffleOrder shuffleOrder;

    public ConcatenatedTimeline(List<PendingSource> sources, ShuffleOrder shuffleOrder) {
        super(countWindows(sources));
        this.sources = sources;
        this.shuffleOrder = shuffleOrder;
    }

    private static int countWindows(List<PendingSource> sources) {
        int count = 0;
        for (PendingSource source : sources) {
            count += source.timeline.windowCount;
        }
        return count;
    }

    // Sources play in list order, shuffled or not; -1 for an empty timeline.
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    // The uid of the source that holds the window.
    public Object getUidOfWindow(int windowIndex) {
        for (PendingSource source : sources) {
            if (windowIndex < source.timeline.windowCount) {
                return source.uid;
            }
            windowIndex -= source.timeline.windowCount;
        }
        throw new IndexOutOfBoundsException();
    }
}
