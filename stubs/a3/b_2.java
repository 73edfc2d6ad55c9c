// Stand-in for the library's provides-method null check (Dagger Preconditions role).
package a3;

public final class b_2 {

    public static Object r(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
