// Stand-in for Kotlin's string-building helpers (library role).
package text;

public final class StringUtil {
    // length plus the length of s.
    public static int addLength(String s, int length) {
        return String.valueOf(s).length() + length;
    }

    public static StringBuilder builderOf(int capacity, String... parts) {
        StringBuilder builder = new StringBuilder(capacity);
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String finish(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
