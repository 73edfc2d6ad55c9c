// Stand-in for DivKit's mode enum converters (library role): a JSON string to the mode it names.
package schema;

import functions.ValueConverter;

import java.util.Locale;

public final class ModeConverters {
    public static final ValueConverter MIX_CONVERTER = of(MixMode.class);
    public static final ValueConverter FIT_CONVERTER = of(FitMode.class);
    public static final ValueConverter WRAP_CONVERTER = of(WrapMode.class);
    public static final ValueConverter FLOW_CONVERTER = of(FlowMode.class);
    public static final ValueConverter CLIP_CONVERTER = of(ClipMode.class);

    private ModeConverters() {
    }

    // The mode whose lower-case name is the value ("no_scale" gives NO_SCALE), else null.
    public static ValueConverter of(Class<? extends Enum> modes) {
        return value -> {
            for (Enum mode : modes.getEnumConstants()) {
                if (mode.name().toLowerCase(Locale.ROOT).equals(value)) {
                    return mode;
                }
            }
            return null;
        };
    }
}
