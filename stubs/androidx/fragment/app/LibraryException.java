// Stand-in for an unchecked wrapper exception (library role): jsoup's SerializationException, EventBus's EventBusException.
package androidx.fragment.app;

public final class LibraryException extends RuntimeException {
    public LibraryException(Throwable cause) {
        super(cause);
    }

    public LibraryException(String message) {
        super(message);
    }
}
