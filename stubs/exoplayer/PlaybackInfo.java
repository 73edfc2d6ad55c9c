// Stand-in for ExoPlayer's PlaybackInfo (library role): the player's state as one snapshot; copies change one part.
package exoplayer;

public class PlaybackInfo implements Cloneable {
    // ExoPlayer's MediaSource.MediaPeriodId: which source is playing.
    public static final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }

    // The period of an empty timeline.
    public static final MediaPeriodId PLACEHOLDER = new MediaPeriodId(new Object());

    public Timeline timeline = Timeline.EMPTY;
    public MediaPeriodId mediaPeriodId = PLACEHOLDER;
    public MediaPeriodId loadingMediaPeriodId = mediaPeriodId;
    public int playbackState = 1;
    public PlaybackError playbackError;
    public boolean playWhenReady;
    // The title of the stream's latest segment, the only metadata a live HLS stream carries here.
    public CharSequence title;
    public long positionUs;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;

    public PlaybackInfo copy() {
        try {
            return (PlaybackInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        PlaybackInfo copy = copy();
        copy.playbackState = playbackState;
        return copy;
    }

    public PlaybackInfo copyWithPlaybackError(PlaybackError playbackError) {
        PlaybackInfo copy = copy();
        copy.playbackError = playbackError;
        return copy;
    }

    public PlaybackInfo copyWithLoadingMediaPeriodId(MediaPeriodId loadingMediaPeriodId) {
        PlaybackInfo copy = copy();
        copy.loadingMediaPeriodId = loadingMediaPeriodId;
        return copy;
    }

    // Playing means ready, asked to play and not suppressed.
    public boolean isPlaying() {
        return playbackState == 3 && playWhenReady;
    }
}
