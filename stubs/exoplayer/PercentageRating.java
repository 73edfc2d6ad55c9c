// Stand-in for ExoPlayer's PercentageRating (library role, tag 1); CREATOR is its creator, -1 means unrated.
package exoplayer;

import app.bundle.BundleDispatcher;

public class PercentageRating extends Rating {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(11);

    public final float percent;

    public PercentageRating() {
        percent = -1.0F;
    }

    public PercentageRating(float percent) {
        this.percent = percent;
    }
}
