package ui.events;

import com.quavovan.russia24radio.MainActivity;

/**
 * Holds a MainActivity reference and nothing else.
 */
public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(final MainActivity activity) {
        this.activity = activity;
    }
}
