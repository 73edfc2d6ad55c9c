/*
 * Tracks a batch of image loads and reports through BoolCallback when pendingCount reaches zero
 * while ready is set, passing true if any load ended in onError. Success and error both decrement
 * pendingCount, errors first raising flaggedCount. Nothing here raises pendingCount or sets ready,
 * so the owner must do both before loads finish, or the count passes zero unnoticed.
 */
package app.bundle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletionTracker extends imageloader.DownloadCallback {

    public final BoolCallback callback;

    public final AtomicInteger pendingCount;

    public final AtomicInteger flaggedCount;

    public final AtomicBoolean ready;

    public CompletionTracker(BoolCallback callback) {
        checks.Preconditions.checkParameterNotNull(callback, "callback");
        this.callback = callback;
        this.pendingCount = new AtomicInteger(0);
        this.flaggedCount = new AtomicInteger(0);
        this.ready = new AtomicBoolean(false);
    }

    @Override
    public final void onSuccess(imageloader.CachedBitmap value) {
        countDown();
    }

    // reports to the callback once nothing is pending and the tracker is ready
    public final void countDown() {
        AtomicInteger pendingCount = this.pendingCount;
        if (pendingCount.decrementAndGet() == 0 && this.ready.get()) {
            boolean flagged = this.flaggedCount.get() != 0;
            this.callback.onResult(flagged);
        }
    }

    @Override
    public final void onError() {
        // Raised before countDown so a failure that finishes the batch is included in the report.
        this.flaggedCount.incrementAndGet();
        countDown();
    }
}
