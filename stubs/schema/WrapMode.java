// Stand-in for DivKit's text wrap modes (schema enum).
package schema;

import app.layout.TypedFactory;

public enum WrapMode {
    WRAP, NO_WRAP;

    public static final TypedFactory FACTORY = new TypedFactory(20);
}
