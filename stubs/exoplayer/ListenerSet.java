// Stand-in for ExoPlayer's ListenerSet (library role): events queued while listeners run are sent after the current ones.
package exoplayer;

import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

import app.bundle.BundleDispatcher;

public class ListenerSet {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    private final ArrayDeque<Object[]> queuedEvents = new ArrayDeque<>();
    private boolean flushing;
    private boolean released;

    public void addListener(Object listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    // The event is a PlaybackInfo read by the flag (see invoke), or a BundleDispatcher that calls the listener.
    public void queueEvent(int eventFlag, Object event, int reason) {
        queuedEvents.add(new Object[] {eventFlag, event, reason});
    }

    public void flushEvents() {
        if (flushing) {
            return;
        }
        flushing = true;
        while (!queuedEvents.isEmpty()) {
            Object[] event = queuedEvents.poll();
            // Listeners are read when the event is flushed, not when it is queued, so one added in
            // between also gets it; ExoPlayer snapshots the listeners at queue time.
            for (Object listener : listeners) {
                invoke((PlayerListener) listener, (Integer) event[0], event[1], (Integer) event[2]);
            }
        }
        flushing = false;
    }

    public void sendEvent(int eventFlag, Object event) {
        queueEvent(eventFlag, event, 0);
        flushEvents();
    }

    public void release() {
        listeners.clear();
        released = true;
    }

    private static void invoke(PlayerListener listener, int eventFlag, Object event, int reason) {
        if (event instanceof BundleDispatcher) {
            ((BundleDispatcher) event).invoke(listener);
            return;
        }
        PlaybackInfo info = (PlaybackInfo) event;
        switch (eventFlag) {
            case 0:
                listener.onTimelineChanged(info.timeline, reason);
                break;
            case 10:
                listener.onPlayerError(info.playbackError);
                break;
            case 14:
                r1.f1_2 metadata = new r1.f1_2();
                metadata.a = info.title;
                listener.onMediaMetadataChanged(new MediaMetadata(metadata));
                break;
            case 5:
                listener.onPlayWhenReadyChanged(info.playWhenReady, reason);
                break;
            case 7:
                listener.onIsPlayingChanged(info.isPlaying());
                break;
            default:
                listener.onPlayerStateChanged(info.playWhenReady, info.playbackState);
                break;
        }
    }

    // Queues the events that tell listeners how the new snapshot differs from the old one.
    public void queueChanges(PlaybackInfo old, PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason) {
        if (old.timeline != info.timeline) {
            queueEvent(0, info, timelineChangeReason);
        }
        if (info.playbackError != null && info.playbackError != old.playbackError) {
            queueEvent(10, info, 0);
        }
        if (!TextUtils.equals(old.title, info.title)) {
            queueEvent(14, info, 0);
        }
        // ExoPlayer also queues onPlaybackStateChanged (flag 4) when the state changes; this stub
        // sends only onPlayerStateChanged.
        if (old.playWhenReady != info.playWhenReady || old.playbackState != info.playbackState) {
            queueEvent(-1, info, 0);
        }
        if (old.playWhenReady != info.playWhenReady) {
            queueEvent(5, info, playWhenReadyChangeReason);
        }
        if (old.isPlaying() != info.isPlaying()) {
            queueEvent(7, info, 0);
        }
    }
}
