// Stand-in for AppCompat's ActionMenuView (library role): its presenter, menu callback and item listener.
package androidx.appcompat.widget;

import menu.MenuCallback;

public class ActionMenuView {
    public m_2 u;
    public MenuCallback w;
    public p_2 B;
}
