// Stand-in for a library holder of DivKit's JSON converters (library role).
package functions;

import schema.AlignMode;
import schema.ModeConverters;
import schema.ScaleMode;

public final class Converters {
    // A Boolean as it is, a number 0 or 1 as false or true.
    public static final ValueConverter ANY_TO_BOOLEAN = value -> {
        if (value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number && (((Number) value).doubleValue() == 0 || ((Number) value).doubleValue() == 1)) {
            return ((Number) value).doubleValue() == 1;
        }
        return null;
    };
    // A number as it is.
    public static final ValueConverter NUMBER = value -> value instanceof Number ? value : null;
    public static final ValueConverter ALIGN_MODE = ModeConverters.of(AlignMode.class);
    public static final ValueConverter SCALE_MODE = ModeConverters.of(ScaleMode.class);

    private Converters() {
    }
}
