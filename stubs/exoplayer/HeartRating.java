// Stand-in for ExoPlayer's HeartRating (library role, tag 0); CREATOR is its creator.
package exoplayer;

import app.bundle.BundleDispatcher;

public class HeartRating extends Rating {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(6);

    public final boolean rated;
    public final boolean isHeart;

    public HeartRating() {
        rated = false;
        isHeart = false;
    }

    public HeartRating(boolean isHeart) {
        rated = true;
        this.isHeart = isHeart;
    }
}
