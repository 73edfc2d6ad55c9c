/*
 * Builds and posts the player notification from the service's own fields. The constructor creates
 * the channel once on API 26 and later, so it exists before the first post. After that, update can
 * run on every status change. Each call derives one flag, active, from the status string. That
 * flag picks the ongoing state, the first action and the foreground path. The media session token
 * is attached so the system draws the notification as media controls. Every post uses the same id,
 * so each call replaces the previous notification rather than adding one.
 */
package android.support.v4.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;

import com.quavovan.russia24radio.R;
import com.quavovan.russia24radio.player.RadioService;

/**
 * The service's notification. While the stream plays or loads it keeps the service in the
 * foreground with a pause action; otherwise it can be dismissed and offers play. Stop is always
 * there. The actions come back to the service as ACTION_PLAY, ACTION_PAUSE and ACTION_STOP.
 */
public final class ServiceNotifier {
    /**
     * The channel and every notification built on API 26 and later use this id, so the two must
     * stay equal.
     */
    public static final String CHANNEL_ID = "radio";
    /**
     * startForeground and notify share this id, which is why a status change swaps the shown
     * notification in place.
     */
    public static final int NOTIFICATION_ID = 1;
    public final Service service;

    public ServiceNotifier(RadioService service) {
        this.service = service;
        if (Build.VERSION.SDK_INT >= 26) {
            // Low importance posts without sound, and a second call with an existing id adds no
            // new channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) service.getSystemService("notification")).createNotificationChannel(channel);
        }
    }

    public void update(String status) {
        RadioService radioService = (RadioService) this.service;
        // Only these two exact strings count as active. Any other status, for example
        // "PlaybackStatus_PAUSED", gets the play action and the background path.
        boolean active = status.equals("PlaybackStatus_PLAYING") || status.equals("PlaybackStatus_LOADING");
        String text = radioService.currentTitle != null ? radioService.currentTitle : service.getString(R.string.live_broadcast);
        // Indices 0 and 1 in the compact view are the two actions added below, in order: play or
        // pause first, stop second. Ongoing is set only while active, so an idle notification can
        // be swiped away.
        Notification.Builder builder = new Notification.Builder(service)
                .setSmallIcon(R.drawable.logo_russia_24new)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(active)
                .setStyle(new Notification.MediaStyle().setMediaSession(radioService.session.session.mediaSession.getSessionToken()).setShowActionsInCompactView(0, 1))
                .addAction(active ? action(R.drawable.round_pause_circle, R.string.pause, "ACTION_PAUSE") : action(R.drawable.round_play_circle, R.string.start, "ACTION_PLAY"))
                .addAction(action(R.drawable.close, R.string.stop, "ACTION_STOP"));
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(CHANNEL_ID);
        }
        Notification notification = builder.build();
        // While active, the notification has to be posted through startForeground to keep the
        // service in the foreground.
        if (active) {
            service.startForeground(NOTIFICATION_ID, notification);
        } else {
            // Passing false leaves the notification up, and notify then replaces it with the
            // version carrying the play action.
            service.stopForeground(false);
            ((NotificationManager) service.getSystemService("notification")).notify(NOTIFICATION_ID, notification);
        }
    }

    private Notification.Action action(int icon, int title, String action) {
        // The action name is appended to a fixed prefix, so "ACTION_PAUSE" becomes that prefix
        // plus "ACTION_PAUSE". The explicit class sends it to RadioService.
        Intent intent = new Intent("com.quavovan.russia24radio.player." + action).setClass(service, RadioService.class);
        // The action's hash gives each button its own request code. Immutable means the receiver
        // cannot alter the intent, and API 31 and later require a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getService(service, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Action.Builder(icon, service.getString(title), pendingIntent).build();
    }
}
