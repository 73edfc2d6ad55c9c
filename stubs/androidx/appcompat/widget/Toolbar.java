// Stand-in for AppCompat's Toolbar (library role): its menu view and the menu providers of its menu host.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final ActionMenuView menuView = new ActionMenuView();
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();

    // Stand-in for AndroidX Core's MenuHostHelper: the registered menu providers.
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
    }
}
