// Stand-in for an unchecked wrapper exception (library role): jsoup's SerializationException, EventBus's EventBusException.
package androidx.fragment.app;

public final class q_2 extends RuntimeException {
    public q_2(Throwable cause) {
        super(cause);
    }

    public q_2(String message) {
        super(message);
    }
}
