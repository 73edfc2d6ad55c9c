// Stand-in for androidx.fragment's FragmentLifecycleCallbacksDispatcher (library role): the registered callbacks.
package androidx.fragment.app;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentLifecycleCallbacksDispatcher {
    public final CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder> lifecycleCallbacks = new CopyOnWriteArrayList<>();
}
