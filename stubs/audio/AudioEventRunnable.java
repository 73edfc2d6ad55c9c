// Stand-in for ExoPlayer's audio event dispatch (library role): hands an audio sink error to the dispatcher's listener.
package audio;

import app.shared.Adapter;

import media.MediaEventListener;

public final class AudioEventRunnable implements Runnable {
    private final Adapter dispatcher;
    private final Exception error;

    // kind names the event; the audio sink error is the only one sent here.
    public AudioEventRunnable(Adapter dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        ((MediaEventListener) dispatcher.secondary).onAudioSinkError(error);
    }
}
