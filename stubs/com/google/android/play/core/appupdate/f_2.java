// Stand-in for Play Core's AppUpdateManager (library role): the update service and the app's context.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class f_2 {
    public final i_2 a;
    public final Context b;

    public f_2(i_2 a, Context b) {
        this.a = a;
        this.b = b;
    }
}
