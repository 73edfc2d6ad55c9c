// Stand-in for AppCompat's ActionMenuPresenter (library role): knows whether its overflow popup shows.
package androidx.appcompat.widget;

import android.widget.PopupWindow;

public class m_2 {
    public PopupWindow e;

    public boolean h() {
        return e != null && e.isShowing();
    }
}
