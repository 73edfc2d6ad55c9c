// Stand-in for ExoPlayer's TrackOutput (library role): told the format of its track.
package output;

import media.TrackFormat;

public interface TrackSink {
    void format(TrackFormat format);
}
