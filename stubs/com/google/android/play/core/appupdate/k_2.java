// Stand-in for Play Core's AppUpdateOptions (library role): the default (immediate) update options.
package com.google.android.play.core.appupdate;

public final class k_2 {
    public static k_2 a() {
        return new k_2();
    }
}
