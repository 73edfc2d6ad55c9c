// Stand-in for Play Core's injection provider (library role); binding.Provider's get() is the same call.
package inject;

public interface Provider {
    Object createProvider();

    default Object get() {
        return createProvider();
    }
}
