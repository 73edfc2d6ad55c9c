package android.support.v4.media.session;

import androidx.appcompat.widget.OnMenuItemClickListener;

/**
 * One class plays several roles, chosen by kind; target holds the object the role works on. As the
 * item click listener of a Toolbar's ActionMenuView, target is that Toolbar.
 */
public final class RoleListener implements OnMenuItemClickListener, com.yandex.mobile.ads.banner.BannerAdEventListener {
    public final int kind;
    public final Object target;

    public RoleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Logger role (Play Core's update service): target is the tag, written before each message.
    public final void info(String format, Object... args) {
        if (android.util.Log.isLoggable("PlayCore", android.util.Log.INFO)) {
            android.util.Log.i("PlayCore", format((String) target, format, args));
        }
    }

    public static String format(String tag, String format, Object[] args) {
        return tag + " : " + (args.length > 0 ? String.format(java.util.Locale.US, format, args) : format);
    }

    // Banner listener role (kind 29, MainActivity's banner): target is the activity.
    @Override
    public void onAdFailedToLoad(com.yandex.mobile.ads.common.AdRequestError error) {
        android.util.Log.d("YandexMobileAds", "Banner not loaded: " + error.getDescription());
    }
}
