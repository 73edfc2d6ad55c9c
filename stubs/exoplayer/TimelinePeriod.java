// Stand-in for ExoPlayer's Timeline.Period (library role); set sets every field at once.
package exoplayer;

/**
 * Unlike ExoPlayer's Timeline.Period, this lacks equals and hashCode; periods compare by identity.
 */
public class TimelinePeriod implements Bundleable {

    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public j2.b_2 adPlaybackState;
    public boolean isPlaceholder;

    public TimelinePeriod set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
            j2.b_2 adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
