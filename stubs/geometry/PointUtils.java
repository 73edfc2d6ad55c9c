// Stand-in for Lottie's MiscUtils point holder (library role).
package geometry;

import android.graphics.PointF;

public final class PointUtils {
    public static final PointF SHARED_POINT = new PointF();

    private PointUtils() {
    }
}
