// Stand-in for androidx.fragment's FragmentManager (library role): registers fragment lifecycle callbacks.
package androidx.fragment.app;

public final class FragmentManager {
    public final FragmentLifecycleCallbacksDispatcher lifecycleCallbacksDispatcher = new FragmentLifecycleCallbacksDispatcher();

    // Unregisters the callback.
    public void unregisterFragmentLifecycleCallbacks(FragmentLifecycleCallbacks callback) {
        synchronized (lifecycleCallbacksDispatcher.lifecycleCallbacks) {
            for (FragmentLifecycleCallbacksHolder holder : lifecycleCallbacksDispatcher.lifecycleCallbacks) {
                if (holder.callback == callback) {
                    lifecycleCallbacksDispatcher.lifecycleCallbacks.remove(holder);
                    break;
                }
            }
        }
    }
}
