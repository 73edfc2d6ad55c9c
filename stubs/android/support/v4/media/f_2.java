// Stand-in for an obfuscated Play services runnable (library role): hands a delivered value to a callback (kind 1).
package android.support.v4.media;

import app.shared.Adapter;

import callbacks.CallbackAdapter;

public final class f_2 implements Runnable {
    private final CallbackAdapter callback;
    private final Object value;

    public f_2(Adapter source, CallbackAdapter callback, Object value, int kind) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        callback.onResult(value);
    }
}
