// Stand-in for ExoPlayer's TracksInfo.TrackGroupInfo (library role): a group, per-track support, track type, per-track selection.
package r1;

public class q2_2 implements i_2 {

    public final i2.l0_2 trackGroup;
    public final int[] trackSupport;
    public final int trackType;
    public final boolean[] trackSelected;

    public q2_2(i2.l0_2 trackGroup, int[] trackSupport, int trackType, boolean[] trackSelected) {
        this.trackGroup = trackGroup;
        this.trackSupport = trackSupport;
        this.trackType = trackType;
        this.trackSelected = trackSelected;
    }
}
