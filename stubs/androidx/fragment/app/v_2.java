// Stand-in for androidx.fragment's FragmentActivity.HostCallbacks (library role): owns the fragment manager.
package androidx.fragment.app;

public final class v_2 {
    public final n0_2 J = new n0_2();
}
