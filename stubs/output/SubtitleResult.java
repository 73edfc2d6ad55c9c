// Stand-in for ExoPlayer's fixed-cue subtitle (library role): the decoded cues, shown at every time.
package output;

import java.util.List;

import text.Cue;
import text.Subtitle;

public final class SubtitleResult implements Subtitle {
    public final List<Cue> cues;
    public final int kind;

    public SubtitleResult(List<Cue> cues, int kind) {
        this.cues = cues;
        this.kind = kind;
    }
}
