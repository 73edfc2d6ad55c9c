// Stand-in for ExoPlayer's ThumbRating (library role, tag 3); CREATOR is its creator.
package exoplayer;

import app.bundle.BundleDispatcher;

public class ThumbRating extends Rating {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(18);

    public final boolean rated;
    public final boolean isThumbsUp;

    public ThumbRating() {
        rated = false;
        isThumbsUp = false;
    }

    public ThumbRating(boolean isThumbsUp) {
        rated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
