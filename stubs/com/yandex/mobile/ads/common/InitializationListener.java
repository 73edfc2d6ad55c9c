// Stand-in for Yandex Mobile Ads' InitializationListener (ad service, not rebuilt).
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
