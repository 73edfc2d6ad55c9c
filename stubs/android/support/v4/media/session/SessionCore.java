// Stand-in for the support library's MediaSessionCompat.MediaSessionImplApi21 (library role): wraps the framework's
// MediaSession, whose callback it is, and is the binder (IMediaSession) its controllers call. Both reach the app's callback on
// the callback's handler.
package android.support.v4.media.session;

import android.content.Intent;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.support.v4.media.MediaMetadataCompat;
import android.view.KeyEvent;

public class SessionCore extends MediaSession.Callback implements IMediaSession {
    public final MediaSession mediaSession;
    // The controllers' callbacks, killed when the session is released.
    public final RemoteCallbackList token = new RemoteCallbackList();
    public boolean destroyed;
    public SessionCallback callback;
    public Handler handler;
    public MediaMetadataCompat metadata;
    public PlaybackState playbackState;

    public SessionCore(MediaSession mediaSession) {
        this.mediaSession = mediaSession;
    }

    public void setCallback(SessionCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
        mediaSession.setCallback(callback == null ? null : this, handler);
    }

    @Override
    public void onPlay() {
        callback.onPlay();
    }

    @Override
    public void onPause() {
        callback.onPause();
    }

    @Override
    public void onStop() {
        callback.onStop();
    }

    // Calls from controllers; a released session or one without a callback ignores them.
    private void post(Runnable call) {
        if (!destroyed && callback != null) {
            handler.post(call);
        }
    }

    // The play/pause toggle keys are handled here, as the support library's callback does, because the framework's own
    // handling of them works only inside its dispatch; the other keys go to the framework's handling.
    @Override
    public boolean sendMediaButton(KeyEvent keyEvent) {
        int code = keyEvent.getKeyCode();
        if (code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || code == KeyEvent.KEYCODE_HEADSETHOOK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                post(this::togglePlayPause);
            }
            return true;
        }
        post(() -> onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent)));
        return true;
    }

    // Pauses when playing and pause is allowed, else plays when play is allowed, from the published state and actions.
    private void togglePlayPause() {
        boolean playing = playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING;
        long actions = playbackState == null ? 0 : playbackState.getActions();
        if (playing && (actions & (PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_PAUSE)) != 0) {
            onPause();
        } else if (!playing && (actions & (PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_PLAY)) != 0) {
            onPlay();
        }
    }

    @Override
    public void play() {
        post(this::onPlay);
    }

    @Override
    public void pause() {
        post(this::onPause);
    }

    @Override
    public void stop() {
        post(this::onStop);
    }
}
