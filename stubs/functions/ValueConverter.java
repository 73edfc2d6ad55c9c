// Stand-in for a DivKit JSON value converter (Kotlin Function1 role).
package functions;

public interface ValueConverter {
    // Returns the converted value, or null when the value can't be converted.
    Object convert(Object value);
}
