package android.support.v4.media;

import android.os.Handler;

import com.quavovan.russia24radio.player.RadioService;

/**
 * Kind 13 runs 10 s after playback stopped while loading: a stream still loading then is played
 * again from its URL.
 */
public final class PlaybackWatchdog implements Runnable {
    public final RadioService service;
    public final int kind;
    public final Handler handler;

    public PlaybackWatchdog(RadioService service, int kind, Handler handler) {
        this.service = service;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (this.service.playerState == 2 && this.service.streamUrl != null) {
            this.service.play(this.service.streamUrl);
        }
    }
}
