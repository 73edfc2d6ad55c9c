// Stand-in for ExoPlayer's HeartRating (library role, tag 0); e is its creator.
package r1;

import app.bundle.BundleDispatcher;

public class s0_2 extends f2_2 {

    public static final BundleDispatcher e = new BundleDispatcher(6);

    public final boolean rated;
    public final boolean isHeart;

    public s0_2() {
        rated = false;
        isHeart = false;
    }

    public s0_2(boolean isHeart) {
        rated = true;
        this.isHeart = isHeart;
    }
}
