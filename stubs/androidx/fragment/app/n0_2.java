// Stand-in for androidx.fragment's FragmentManager (library role): registers fragment lifecycle callbacks.
package androidx.fragment.app;

public final class n0_2 {
    public final LifecycleCallbacksDispatcher m_3 = new LifecycleCallbacksDispatcher();

    // Unregisters the callback.
    public void a0(k0_2 callback) {
        synchronized (m_3.b) {
            for (d0_2 holder : m_3.b) {
                if (holder.a == callback) {
                    m_3.b.remove(holder);
                    break;
                }
            }
        }
    }
}
