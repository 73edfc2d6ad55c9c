// Stand-in for ExoPlayer's PercentageRating (library role, tag 1); d is its creator, -1 means unrated.
package r1;

import app.bundle.BundleDispatcher;

public class r1_2 extends f2_2 {

    public static final BundleDispatcher d = new BundleDispatcher(11);

    public final float percent;

    public r1_2() {
        percent = -1.0F;
    }

    public r1_2(float percent) {
        this.percent = percent;
    }
}
