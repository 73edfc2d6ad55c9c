// Stand-in for AppCompat's Toolbar (library role): its menu view and the menu providers of its menu host.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final ActionMenuView b = new ActionMenuView();
    public final MenuHost H = new MenuHost();

    // Stand-in for AndroidX Core's MenuHostHelper: the registered menu providers.
    public static final class MenuHost {
        public final CopyOnWriteArrayList d = new CopyOnWriteArrayList();
    }
}
