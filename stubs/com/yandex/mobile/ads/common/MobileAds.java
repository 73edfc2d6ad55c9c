// Stand-in for Yandex Mobile Ads' MobileAds (ad service, not rebuilt): initialisation completes at
// once.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
