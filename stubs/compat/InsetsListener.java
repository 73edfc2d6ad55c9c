// Stand-in for androidx.core's OnApplyWindowInsetsListener (library role).
package compat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
