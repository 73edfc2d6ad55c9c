/*
 * Timer task that does one of two jobs, chosen by kind. Kind 0 treats target as a MainActivity and
 * replays the blink animation on its timer dot; any other kind treats target as a Callback and
 * invokes it.
 */
package ui.events;

import com.quavovan.russia24radio.MainActivity;

import java.util.TimerTask;

import functions.Callback;

public final class AnimationTask extends TimerTask {
    public final Object target;
    public final int kind;

    public AnimationTask(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                System.out.println("dot");
                // Runs on the Timer's thread, so the view is touched on the activity's main thread.
                ((MainActivity)this.target).runOnUiThread(() -> ((MainActivity)this.target).timerActiveDot.startAnimation(((MainActivity)this.target).blinkAnimation
                ));
                break;
            // The callback runs on the Timer's own thread, not the main thread.
            default:
                ((Callback) this.target).invoke();
                break;
        }
    }
}
