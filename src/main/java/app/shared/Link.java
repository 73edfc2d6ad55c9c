package app.shared;

/**
 * One element of ComponentWrapper's linked queue: a value and the element queued after it.
 */
public final class Link {
    public final Object value;
    public Link next;

    public Link(Object value) {
        this.value = value;
    }
}
