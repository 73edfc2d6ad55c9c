/*
 * Sets the music stream volume straight from the seek bar. Progress is used unchanged as the
 * volume index and fromUser is ignored, so programmatic changes apply too.
 */
package ui.events;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.quavovan.russia24radio.MainActivity;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public VolumeSeekListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // FLAG_PLAY_SOUND plays a short feedback tone at the new level.
        this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
