// Stand-in for ExoPlayer's ExoPlayerImplInternal.MediaSourceListUpdateMessage (library role): the new playlist for the playback thread.
package exoplayer;

import java.util.List;

import source.ShuffleOrder;

public class MediaSourceListUpdate {
    public final List<MediaSourceHolder> holders;
    public final ShuffleOrder shuffleOrder;
    public final int windowIndex;
    public final long positionUs;

    public MediaSourceListUpdate(List<MediaSourceHolder> holders, ShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
