// Stand-in for DivKit's identity value converter (library role): returns the JSON value as it is.
package jsonread;

import functions.ValueConverter;

public final class IdentityConverter implements ValueConverter {
    @Override
    public Object convert(Object value) {
        return value;
    }
}
