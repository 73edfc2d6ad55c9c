// Stand-in for androidx.fragment's FragmentLifecycleCallbacksDispatcher (library role): the registered callbacks.
package androidx.fragment.app;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleCallbacksDispatcher {
    public final CopyOnWriteArrayList<d0_2> b = new CopyOnWriteArrayList<>();
}
