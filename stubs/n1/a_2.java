// Stand-in for the compiler's string-building helpers (library role).
package n1;

public final class a_2 {

    // capacity needed for text plus extra characters
    public static int b(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    // text followed by value, built with the given capacity
    public static String c(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
