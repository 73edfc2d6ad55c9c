/*
 * Counts down a playback time limit for MainActivity. Each tick shows the remaining hours, minutes
 * and seconds and stores the milliseconds in remainingTime. On finish it resets the timer UI, sets
 * remainingTime to 0 and releases the radio if it is playing.
 */
package ui.events;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.quavovan.russia24radio.MainActivity;
import com.quavovan.russia24radio.R;
import com.quavovan.russia24radio.player.RadioService;

import java.util.concurrent.TimeUnit;

import radio.RadioConnection;

public final class RadioCountdownTimer extends CountDownTimer {
    public final MainActivity activity;

    public RadioCountdownTimer(final MainActivity activity, final long millisInFuture) {
        // Ticks every 1000 ms.
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    public void onFinish() {
        this.activity.startButton.setText(R.string.start);
        this.activity.countdownText.setText(R.string.awaiting_playback);
        this.activity.remainingTime = 0L;
        this.activity.timer.cancel();
        this.activity.timerActiveDot.clearAnimation();
        this.activity.timerActiveDot.setVisibility(View.INVISIBLE);
        Toast.makeText(this.activity, R.string.toast_radio_stops, Toast.LENGTH_LONG).show();
        if (this.activity.radioConnection != null) {
            final RadioService service = RadioConnection.service;
            // Only a playing service is released; a stopped one is left as it is.
            if (service != null && service.isPlaying()) {
                RadioConnection.service.releaseResources();
            }
        }
    }

    public void onTick(final long millisUntilFinished) {
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        // Splits the time into h, m and s. For example, 3,725,400 ms gives 1 h, the remaining
        // 125,400 ms gives 2 min, and the last 5,400 ms gives 5 s, with the leftover 400 ms
        // dropped.
        final long hours = milliseconds.toHours(millisUntilFinished);
        final long minutes = milliseconds.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
        final long seconds = milliseconds.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
        final String format = String.format(this.activity.getResources().getString(R.string.current_time), hours, minutes, seconds);
        // MainClickListener reads a non-zero value here as a sign that a countdown is running.
        this.activity.remainingTime = millisUntilFinished;
        this.activity.countdownText.setText(format);
    }
}
