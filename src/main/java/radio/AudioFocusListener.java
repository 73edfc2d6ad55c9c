package radio;

import android.media.AudioManager;

import com.quavovan.russia24radio.player.RadioService;

/**
 * Pauses the radio when another app takes audio focus. After a transient loss the stream plays
 * again when focus comes back; after a permanent loss it stays paused.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final RadioService service;
    public boolean resumeOnGain;

    public AudioFocusListener(RadioService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (this.resumeOnGain) {
                this.resumeOnGain = false;
                this.service.play(this.service.streamUrl);
            }
        } else if (this.service.isPlaying()) {
            this.resumeOnGain = focusChange != AudioManager.AUDIOFOCUS_LOSS;
            this.service.releaseResources();
        }
    }
}
