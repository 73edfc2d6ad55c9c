// Stand-in for Yandex Mobile Ads' AdRequest (ad service, not rebuilt).
package com.yandex.mobile.ads.common;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
