// Stand-in for an AppCompatActivity constructor helper (library role): keeps its kind and target.
package androidx.appcompat.app;

public final class a0_2 {
    public final int kind;
    public final Object target;

    public a0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
