/*
 * Tests CompletionTracker by presetting its pending-download count and ready flag, then ending
 * downloads and checking what it passes to its callback. After the last download ends while ready,
 * the callback gets true if any download in the batch failed and false otherwise.
 */
package app.bundle;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CompletionTrackerTest {

    private final List<Boolean> results = new ArrayList<>();

    /**
     * Writes pendingCount and ready directly so each case starts mid-batch, with the callback
     * appending to the shared results list.
     */
    private CompletionTracker tracker(int pending, boolean ready) {
        CompletionTracker tracker = new CompletionTracker(results::add);
        tracker.pendingCount.set(pending);
        tracker.ready.set(ready);
        return tracker;
    }

    @Test
    public void reportsWhenReadyAndTheLastDownloadEndsFlaggingAnyError() {
        CompletionTracker tracker = tracker(2, true);
        // One download is still pending, so the error alone reports nothing.
        tracker.onError();
        assertEquals(0, results.size());
        tracker.onSuccess(new imageloader.CachedBitmap());
        assertEquals(List.of(true), results);

        results.clear();
        CompletionTracker clean = tracker(2, true);
        clean.onSuccess(new imageloader.CachedBitmap());
        clean.onSuccess(new imageloader.CachedBitmap());
        assertEquals(List.of(false), results);

        // The flag is false, so ending the only pending download reports nothing and results keeps
        // just the earlier false.
        tracker(1, false).onSuccess(new imageloader.CachedBitmap());
        assertEquals(List.of(false), results);
    }
}
