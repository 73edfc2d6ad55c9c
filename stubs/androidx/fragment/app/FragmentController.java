// Stand-in for androidx.fragment's FragmentController (library role): the host of the fragments.
package androidx.fragment.app;

public final class FragmentController {
    public final HostCallbacks host = new HostCallbacks();
}
