// Stand-in for androidx.fragment's FragmentActivity.HostCallbacks (library role): owns the fragment manager.
package androidx.fragment.app;

public final class HostCallbacks {
    public final FragmentManager fragmentManager = new FragmentManager();
}
