package androidx.activity;

import com.quavovan.russia24radio.MainActivity;

/**
 * Runnable whose kind picks the work. Kind 13, posted 30 s after MainActivity resumes, loads the
 * banner ad again.
 */
public final class BannerReloadTask implements Runnable {
    public final int kind;
    public final Object target;

    public BannerReloadTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (this.kind == 13) {
            final MainActivity activity = (MainActivity) this.target;
            activity.bannerAdView.loadAd(activity.adRequest);
        }
    }
}
