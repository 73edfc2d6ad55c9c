// Stand-in for the library's provides-method null check (Dagger Preconditions role).
package a3;

public final class DaggerPreconditions {

    public static Object checkNotNullFromProvides(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
