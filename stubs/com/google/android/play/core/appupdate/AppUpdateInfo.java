// Stand-in for Play Core's AppUpdateInfo (library role): what the update service answered for a package.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    // 1: no update, 2: an update is available.
    public final int availability;
    private final PendingIntent updateIntent;
    // Set once the update flow was started for this info.
    public boolean flowStarted;

    public AppUpdateInfo(int availability, PendingIntent updateIntent) {
        this.availability = availability;
        this.updateIntent = updateIntent;
    }

    // The intent that starts the update flow, or null when there is no update.
    public PendingIntent intentFor(AppUpdateOptions options) {
        return availability == 2 ? updateIntent : null;
    }
}
