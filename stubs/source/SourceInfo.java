// Stand-in for ExoPlayer's MaskingMediaSource.PlaceholderTimeline (library role): one window until the source is loaded.
package source;

import exoplayer.Timeline;

public class SourceInfo extends Timeline {
    public SourceInfo() {
        super(1);
    }
}
