// Stand-in for androidx.fragment's lifecycle callbacks holder (library role): one registered callback.
package androidx.fragment.app;

public final class FragmentLifecycleCallbacksHolder {
    public final FragmentLifecycleCallbacks callback;

    public FragmentLifecycleCallbacksHolder(FragmentLifecycleCallbacks callback) {
        this.callback = callback;
    }
}
