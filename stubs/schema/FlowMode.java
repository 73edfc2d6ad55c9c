// Stand-in for DivKit's orientation modes (schema enum).
package schema;

import app.layout.TypedFactory;

public enum FlowMode {
    HORIZONTAL, VERTICAL;

    public static final TypedFactory FACTORY = new TypedFactory(22);
}
