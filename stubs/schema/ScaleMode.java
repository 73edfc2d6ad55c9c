// Stand-in for DivKit's image scale modes (schema enum).
package schema;

import app.layout.TypedFactory;

public enum ScaleMode {
    FILL, NO_SCALE, FIT, STRETCH;

    public static final TypedFactory FACTORY = new TypedFactory(12);
}
