// Stand-in for ExoPlayer's TracksInfo.TrackGroupInfo (library role): a group, per-track support, track type, per-track selection.
package exoplayer;

public class TrackGroupInfo implements Bundleable {

    public final i2.l0_2 trackGroup;
    public final int[] trackSupport;
    public final int trackType;
    public final boolean[] trackSelected;

    public TrackGroupInfo(i2.l0_2 trackGroup, int[] trackSupport, int trackType, boolean[] trackSelected) {
        this.trackGroup = trackGroup;
        this.trackSupport = trackSupport;
        this.trackType = trackType;
        this.trackSelected = trackSelected;
    }
}
