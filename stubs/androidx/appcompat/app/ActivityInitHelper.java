// Stand-in for an AppCompatActivity constructor helper (library role): keeps its kind and target.
package androidx.appcompat.app;

public final class ActivityInitHelper {
    public final int kind;
    public final Object target;

    public ActivityInitHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
