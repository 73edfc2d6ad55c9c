// Stand-in for AppCompat's ActionMenuView (library role): its presenter, menu callback and item listener.
package androidx.appcompat.widget;

import menu.MenuCallback;

public class ActionMenuView {
    public ActionMenuPresenter presenter;
    public MenuCallback menuBuilderCallback;
    public OnMenuItemClickListener onMenuItemClickListener;
}
