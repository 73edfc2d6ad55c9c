// Stand-in for androidx.core's WindowInsetsCompat (library role): wraps the platform WindowInsets.
package compat;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.InsetValues;

/**
 * Reads and replaces system window insets directly on the wrapped platform WindowInsets.
 */
public class WindowInsetsWrapper {
    public final WindowInsets impl;

    public WindowInsetsWrapper(WindowInsets impl) {
        this.impl = impl;
    }

    public int getLeft() {
        return impl.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.getSystemWindowInsetBottom();
    }

    public WindowInsetsWrapper replaceInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsWrapper(new WindowInsets.Builder(impl).setSystemWindowInsets(Insets.of(left, top, right, bottom)).build());
    }

    // The insets of the given types (a WindowInsets.Type mask).
    public InsetValues getInsets(int typeMask) {
        // The platform call needs API 30, unlike WindowInsetsCompat, which also answers on older
        // releases.
        Insets insets = impl.getInsets(typeMask);
        return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
    }
}
