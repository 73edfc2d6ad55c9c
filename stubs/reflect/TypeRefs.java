// Stand-in for Kotlin's Reflection class references (library role): a class stands for itself.
package reflect;

public final class TypeRefs {

    public static Object classOf(Class<?> cls) {
        return cls;
    }
}
