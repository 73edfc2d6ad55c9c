package android.support.v4.media.session;

import com.quavovan.russia24radio.player.RadioService;

/**
 * The app's media-session callback. Kind 1 drives RadioService: play resumes the last stream,
 * pause and stop pause it.
 */
public final class SessionCallback {
    public final int kind;
    public final RadioService service;

    public SessionCallback(int kind, RadioService service) {
        this.kind = kind;
        this.service = service;
    }

    public void onPlay() {
        // Nothing to resume before the first stream was played.
        if (this.service.streamUrl != null) {
            this.service.play(this.service.streamUrl);
        }
    }

    public void onPause() {
        this.service.releaseResources();
    }

    public void onStop() {
        this.service.releaseResources();
    }
}
