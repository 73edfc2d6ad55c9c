/*
 * Logs completion of the Yandex Mobile Ads SDK setup and holds a MainActivity reference that other
 * listeners read through its activity field.
 */
package ui.events;

import android.util.Log;

import com.quavovan.russia24radio.MainActivity;
import com.yandex.mobile.ads.common.InitializationListener;

public final class AdsInitListener implements InitializationListener {
    public final MainActivity activity;

    public AdsInitListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationCompleted() {
        Log.d("YandexMobileAds", "SDK initialized");
    }
}
