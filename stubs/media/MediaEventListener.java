// Stand-in for ExoPlayer's AudioRendererEventListener (library role): told of audio renderer events.
package media;

import decoder.DecoderCounters;

public interface MediaEventListener {
    void onAudioSinkError(Exception audioSinkError);

    void onAudioDisabled(DecoderCounters counters);
}
