// Stand-in for AppCompat's ToolbarActionBar menu callback holder (library role): e is the window callback.
package androidx.appcompat.widget;

public class w_2 {
    public Object e;
}
