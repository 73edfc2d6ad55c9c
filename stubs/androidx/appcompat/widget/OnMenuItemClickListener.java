// Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener (library role).
package androidx.appcompat.widget;

public interface OnMenuItemClickListener {
}
