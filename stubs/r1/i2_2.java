// Stand-in for ExoPlayer's StarRating (library role, tag 2); e is its creator, -1 means unrated.
package r1;

import app.bundle.BundleDispatcher;

public class i2_2 extends f2_2 {

    public static final BundleDispatcher e = new BundleDispatcher(17);

    public final int maxStars;
    public final float starRating;

    public i2_2(int maxStars) {
        this.maxStars = maxStars;
        starRating = -1.0F;
    }

    public i2_2(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
