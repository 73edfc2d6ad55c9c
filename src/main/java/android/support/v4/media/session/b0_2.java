package android.support.v4.media.session;

import androidx.appcompat.widget.p_2;

/**
 * One class plays several roles, chosen by kind; c holds the object the role works on. As the item
 * click listener of a Toolbar's ActionMenuView, c is that Toolbar.
 */
public final class b0_2 implements p_2, com.yandex.mobile.ads.banner.BannerAdEventListener {
    public final int kind;
    public final Object c;

    public b0_2(int kind, Object c) {
        this.kind = kind;
        this.c = c;
    }

    // Logger role (Play Core's update service): c is the tag, written before each message.
    public final void F(String format, Object... args) {
        if (android.util.Log.isLoggable("PlayCore", 4)) {
            android.util.Log.i("PlayCore", G((String) c, format, args));
        }
    }

    public static String G(String tag, String format, Object[] args) {
        return tag + " : " + (args.length > 0 ? String.format(java.util.Locale.US, format, args) : format);
    }

    // Banner listener role (kind 29, MainActivity's banner): c is the activity.
    @Override
    public void onAdFailedToLoad(com.yandex.mobile.ads.common.AdRequestError error) {
        android.util.Log.d("YandexMobileAds", "Banner not loaded: " + error.getDescription());
    }
}
