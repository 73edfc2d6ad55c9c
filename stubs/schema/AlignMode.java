// Stand-in for DivKit's alignment modes (schema enum).
package schema;

import app.layout.TypedFactory;

public enum AlignMode {
    START, CENTER, END;

    public static final TypedFactory FACTORY = new TypedFactory(11);
}
