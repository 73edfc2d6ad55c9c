package ui.events;

import android.widget.SeekBar;

import com.quavovan.russia24radio.MainActivity;

/**
 * The seek bar's progress is passed on as the volume index unchanged.
 */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public VolumeSeekListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        // music stream, with the volume-change sound
        this.activity.audioManager.setStreamVolume(3, n, 4);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
