// Stand-in for a Runnable lambda of ExoPlayer's DefaultAnalyticsCollector (library role); kind 6 releases its listeners.
package androidx.activity;

import analytics.DefaultAnalyticsCollector;

public class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DeferredRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        ((DefaultAnalyticsCollector) owner).listeners.release();
    }
}
