// Stand-in for Play Core's AppUpdateService (library role): answers update-info requests from the store stand-in.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.RoleListener;

import inject.TaskHolder;

import tasks.TaskSource;

public final class AppUpdateService {
    public static final RoleListener logger = new RoleListener(30, "AppUpdateService");
    public final TaskHolder connection = new TaskHolder();
    public final PlayStoreService store;
    public final Context context;

    public AppUpdateService(Context context, PlayStoreService store) {
        this.context = context;
        this.store = store;
    }

    public void requestUpdateInfo(String packageName, TaskSource source) {
        PendingIntent intent = null;
        // The task completes at once from the local store flag, whereas Play Core asks the Play
        // Store through a bound service.
        if (store.isUpdateAvailable()) {
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent = PendingIntent.getActivity(context, 0, market, PendingIntent.FLAG_IMMUTABLE);
        }
        source.task.setResult(new AppUpdateInfo(intent != null ? 2 : 1, intent));
    }
}
