// Stand-in for androidx.fragment's FragmentManager.FragmentLifecycleCallbacks (library role).
package androidx.fragment.app;

public abstract class FragmentLifecycleCallbacks {
}
