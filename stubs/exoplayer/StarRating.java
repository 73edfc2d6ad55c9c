// Stand-in for ExoPlayer's StarRating (library role, tag 2); CREATOR is its creator, -1 means unrated.
package exoplayer;

import app.bundle.BundleDispatcher;

public class StarRating extends Rating {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(17);

    public final int maxStars;
    public final float starRating;

    public StarRating(int maxStars) {
        this.maxStars = maxStars;
        starRating = -1.0F;
    }

    public StarRating(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
