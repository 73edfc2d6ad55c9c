// Stand-in for Yandex Mobile Ads' BannerAdEventListener (ad service, not rebuilt).
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequestError;

public interface BannerAdEventListener {
    void onAdFailedToLoad(AdRequestError error);
}
