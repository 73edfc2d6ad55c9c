// Stand-in for DivKit's clip modes (schema enum).
package schema;

import app.layout.TypedFactory;

public enum ClipMode {
    BOUNDS, NONE;

    public static final TypedFactory FACTORY = new TypedFactory(23);
}
