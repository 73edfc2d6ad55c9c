// Stand-in for androidx.fragment's lifecycle callbacks holder (library role): one registered callback.
package androidx.fragment.app;

public final class d0_2 {
    public final k0_2 a;

    public d0_2(k0_2 a) {
        this.a = a;
    }
}
