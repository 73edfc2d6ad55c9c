/*
 * An immutable holder of a throwable, a value and an extra object, any of which may be null.
 */
package app.shared;

public final class Outcome {

    public final Throwable error;
    public final Object value;
    public final Object extra;

    public Outcome(Throwable error, Object value, Object extra) {
        this.error = error;
        this.value = value;
        this.extra = extra;
    }
}
