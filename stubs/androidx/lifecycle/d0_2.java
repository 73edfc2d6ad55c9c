// Stand-in for an obfuscated library holder of DivKit's JSON converters (library role).
package androidx.lifecycle;

import functions.ValueConverter;

import schema.AlignMode;
import schema.ModeConverters;
import schema.ScaleMode;

public final class d0_2 {
    // A Boolean as it is, a number 0 or 1 as false or true.
    public static final ValueConverter w = value -> {
        if (value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number && (((Number) value).doubleValue() == 0 || ((Number) value).doubleValue() == 1)) {
            return ((Number) value).doubleValue() == 1;
        }
        return null;
    };
    // A number as it is.
    public static final ValueConverter z = value -> value instanceof Number ? value : null;
    public static final ValueConverter E = ModeConverters.of(AlignMode.class);
    public static final ValueConverter F = ModeConverters.of(ScaleMode.class);

    private d0_2() {
    }
}
