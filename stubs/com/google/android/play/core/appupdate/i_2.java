// Stand-in for Play Core's AppUpdateService (library role): answers update-info requests from the store stand-in.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.b0_2;

import inject.TaskHolder;

import tasks.TaskSource;

public final class i_2 {
    public static final b0_2 e = new b0_2(30, "AppUpdateService");
    public final TaskHolder a = new TaskHolder();
    public final j_2 b;
    public final Context context;

    public i_2(Context context, j_2 b) {
        this.context = context;
        this.b = b;
    }

    public void requestUpdateInfo(String packageName, TaskSource source) {
        PendingIntent intent = null;
        if (b.isUpdateAvailable()) {
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent = PendingIntent.getActivity(context, 0, market, PendingIntent.FLAG_IMMUTABLE);
        }
        source.task.setResult(new a_2(intent != null ? 2 : 1, intent));
    }
}
