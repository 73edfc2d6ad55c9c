// Stand-in for ExoPlayer's MediaSourceInfoHolder (library role): a source's uid and its timeline so far.
package exoplayer;

import source.SourceInfo;

public class PendingSource {
    public final SourceInfo timeline;
    public final Object uid;

    public PendingSource(SourceInfo timeline, Object uid) {
        this.timeline = timeline;
        this.uid = uid;
    }
}
