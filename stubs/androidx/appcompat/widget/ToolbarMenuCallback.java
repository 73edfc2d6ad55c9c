// Stand-in for AppCompat's ToolbarActionBar menu callback holder (library role): windowCallback is the window callback.
package androidx.appcompat.widget;

public class ToolbarMenuCallback {
    public Object windowCallback;
}
