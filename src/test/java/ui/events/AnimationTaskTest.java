/*
 * Checks that an AnimationTask of kind 1 calls its Callback target on each run, by having a Timer
 * run it at a fixed 10 ms rate until two runs have counted down the latch.
 */
package ui.events;

import static org.junit.Assert.assertEquals;

import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AnimationTaskTest {
    @Test
    public void callbackKindInvokesItsTargetOnEachRun() throws InterruptedException {
        CountDownLatch runs = new CountDownLatch(2);
        Timer timer = new Timer();
        // The cast makes the method reference a functions.Callback, which selects the matching
        // constructor overload.
        timer.scheduleAtFixedRate(new AnimationTask(1, (functions.Callback) runs::countDown), 0, 10);
        runs.await(5, TimeUnit.SECONDS);
        timer.cancel();
        // await returns false on timeout instead of failing, so the remaining count is what the
        // test actually checks.
        assertEquals(0, runs.getCount());
    }
}
