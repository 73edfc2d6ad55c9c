package ui.events;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quavovan.russia24radio.MainActivity;

/**
 * Holds a MainActivity reference. As the timer sheet's callback it keeps sheetOpen in step with
 * the sheet's state.
 */
public final class ActivityHolder extends BottomSheetBehavior.BottomSheetCallback {
    public final MainActivity activity;

    public ActivityHolder(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(final View bottomSheet, final int newState) {
        this.activity.sheetOpen = newState == BottomSheetBehavior.STATE_EXPANDED;
    }
}
