// Stand-in for an obfuscated Play services runnable (library role): hands a failure status to a callback (kind 4).
package runnables;

import app.shared.Adapter;

import callbacks.CallbackAdapter;

public final class CallbackRunnable implements Runnable {
    private final CallbackAdapter callback;
    private final int status;

    public CallbackRunnable(Adapter source, CallbackAdapter callback, int status, int kind) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.onFailure(status);
    }
}
