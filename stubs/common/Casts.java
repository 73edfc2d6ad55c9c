// Stand-in for the compiler's cast helper (library role): hands the value on unchanged.
package common;

public final class Casts {
    public static Object cast(Object value) {
        return value;
    }
}
