// Stand-in for DivKit's blend modes (schema enum).
package schema;

import app.layout.TypedFactory;

public enum MixMode {
    MULTIPLY, SCREEN, DARKEN, LIGHTEN;

    public static final TypedFactory FACTORY = new TypedFactory(16);
}
