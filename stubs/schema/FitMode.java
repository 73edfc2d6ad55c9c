// Stand-in for DivKit's content fit modes (schema enum).
package schema;

import app.layout.TypedFactory;

public enum FitMode {
    CONTAIN, COVER, FILL;

    public static final TypedFactory FACTORY = new TypedFactory(19);
}
