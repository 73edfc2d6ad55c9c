// Stand-in for ExoPlayer's ThumbRating (library role, tag 3); e is its creator.
package r1;

import app.bundle.BundleDispatcher;

public class l2_2 extends f2_2 {

    public static final BundleDispatcher e = new BundleDispatcher(18);

    public final boolean rated;
    public final boolean isThumbsUp;

    public l2_2() {
        rated = false;
        isThumbsUp = false;
    }

    public l2_2(boolean isThumbsUp) {
        rated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
