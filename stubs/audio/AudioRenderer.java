// Stand-in for ExoPlayer's MediaCodecAudioRenderer (library role): its event dispatcher.
package audio;

import app.shared.Adapter;

public class AudioRenderer {
    public final Adapter eventDispatcher;

    public AudioRenderer(Adapter eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
