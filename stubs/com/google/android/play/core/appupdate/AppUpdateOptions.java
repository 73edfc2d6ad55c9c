// Stand-in for Play Core's AppUpdateOptions (library role): the default (immediate) update options.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    public static AppUpdateOptions defaultOptions() {
        return new AppUpdateOptions();
    }
}
