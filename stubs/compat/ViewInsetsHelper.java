// Stand-in for androidx.core's ViewCompat insets calls (library role): hands on to the platform View.
package compat;

import android.view.View;

public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    // The view's own handling of the insets.
    public static WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.onApplyWindowInsets(insets.impl));
    }

    // The insets dispatched to the view and its children, as they come back.
    public static WindowInsetsWrapper dispatchInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.dispatchApplyWindowInsets(insets.impl));
    }
}
