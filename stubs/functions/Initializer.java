// Stand-in for Kotlin's Function0 (library role): builds a value.
package functions;

public interface Initializer {
    Object invoke();
}
