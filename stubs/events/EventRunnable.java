// Stand-in for ExoPlayer's audio event dispatch (library role): hands the counters of a disabled renderer to the dispatcher's listener (kind 0).
package events;

import app.shared.Adapter;

import decoder.DecoderCounters;

import media.MediaEventListener;

public final class EventRunnable implements Runnable {
    private final Adapter dispatcher;
    private final DecoderCounters counters;

    public EventRunnable(Adapter dispatcher, DecoderCounters counters, int kind) {
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public void run() {
        ((MediaEventListener) dispatcher.secondary).onAudioDisabled(counters);
    }
}
