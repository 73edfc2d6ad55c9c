package radio;

import android.os.Handler;
import android.os.Looper;

import com.quavovan.russia24radio.player.RadioService;

import core.SettingsStore;

/**
 * Pauses the radio while the phone rings or a call is on. When the call ends, a radio that this
 * paused plays again only if the "AfterCall" setting is on. Call states may come from any thread;
 * they are handled on the main thread, where the player lives.
 */
public final class CallMonitor {
    public final RadioService service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean pausedByCall;

    public CallMonitor(RadioService service) {
        this.service = service;
    }

    public void onCallStateChanged(final int state) {
        this.handler.post(() -> update(state));
    }

    private void update(int state) {
        if (state != 0) {
            if (this.service.isPlaying()) {
                this.pausedByCall = true;
                this.service.releaseResources();
            }
        } else if (this.pausedByCall) {
            this.pausedByCall = false;
            // The settings screen saves "AfterCall" in the app's SettingsStore.
            if (new SettingsStore(this.service).preferences.getBoolean("AfterCall", false)) {
                this.service.play(this.service.streamUrl);
            }
        }
    }
}
