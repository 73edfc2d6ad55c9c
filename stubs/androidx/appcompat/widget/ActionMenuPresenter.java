// Stand-in for AppCompat's ActionMenuPresenter (library role): knows whether its overflow popup shows.
package androidx.appcompat.widget;

import android.widget.PopupWindow;

public class ActionMenuPresenter {
    public PopupWindow overflowPopup;

    public boolean isOverflowMenuShowing() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
