// Stand-in for Material's BottomSheetBehavior (library role): expanded shows the whole sheet,
// collapsed slides it down out of sight.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;

import coordinator.Behavior;
import coordinator.CoordinatorLayout;

public class BottomSheetBehavior extends Behavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    /** The current state. */
    public int state = STATE_COLLAPSED;
    /** The registered BottomSheetCallbacks. */
    public final ArrayList callbacks = new ArrayList();
    /** Window insets the sheet follows: system top, system bottom and gesture bottom. */
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    /** Whether system insets pad the sheet's bottom, left and right. */
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    /** Whether system insets become the sheet's left, right and top margins. */
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    private View sheet;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);
    }

    @Override
    public void onLayoutChild(CoordinatorLayout parent, View child) {
        sheet = child;
        place();
    }

    public void setState(int state) {
        if (state == this.state) {
            return;
        }
        this.state = state;
        place();
        for (Object callback : new ArrayList<>(callbacks)) {
            ((BottomSheetCallback) callback).onStateChanged(sheet, state);
        }
    }

    /** Places the sheet again after its insets changed. */
    public void updatePlacement() {
        place();
    }

    private void place() {
        if (sheet == null) {
            return;
        }
        sheet.setTranslationY(state == STATE_EXPANDED ? 0 : sheet.getHeight());
    }
}
