// Stand-in for Lottie's MiscUtils.lerp (library role).
package mathutil;

public final class MathUtil {
    private MathUtil() {
    }

    // The value at fraction between start (0) and end (1).
    public static int lerp(float fraction, int start, int end) {
        return (int) (start + fraction * (end - start));
    }
}
