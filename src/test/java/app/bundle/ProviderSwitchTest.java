/*
 * Checks that ProviderSwitch chooses what to return from an ExecutorHolder by an integer kind.
 * Kind 0 gives the configuration's reporter, 1 the executor, 2 the configuration itself, 3 a
 * HistogramReporter over the recorder, and 4 null. The holder is built from an optional
 * InstanceProvider, an executor and a configuration supplier. All tests share one configuration
 * whose suppliers return fixed instances.
 */
package app.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import inject.InstanceProvider;
import org.junit.Test;

public class ProviderSwitchTest {

    private final histogram.HistogramRecorder recorder = new histogram.HistogramRecorder();
    private final histogram.HistogramReporterDelegate reporter = new histogram.HistogramReporterDelegate();
    /**
     * Both suppliers return the same objects on every call, so assertSame can compare what
     * ProviderSwitch hands back.
     */
    private final histogram.DefaultHistogramConfiguration configuration = new histogram.DefaultHistogramConfiguration(() -> recorder, () -> reporter);

    @Test
    public void eachKindBuildsItsValueFromTheHolder() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            ExecutorHolder holder = new ExecutorHolder(null, executor, () -> configuration);
            assertSame(reporter, new ProviderSwitch(holder, 0).get());
            assertSame(executor, new ProviderSwitch(holder, 1).get());
            assertSame(configuration, new ProviderSwitch(holder, 2).get());
            // Kind 3 builds a reporter rather than returning a stored one, so only its recorder
            // field can be compared.
            assertSame(recorder, ((histogram.HistogramReporter) new ProviderSwitch(holder, 3).get()).recorder);
            assertNull(new ProviderSwitch(holder, 4).get());
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void optionalProviderIsQueriedOnEveryCall() {
        AtomicInteger calls = new AtomicInteger();
        // Counts calls so the test can see the provider is asked even though kind 4 returns null.
        InstanceProvider optional = () -> "call " + calls.incrementAndGet();
        ProviderSwitch provider = new ProviderSwitch(new ExecutorHolder(optional, null, () -> configuration), 4);
        assertNull(provider.get());
        assertNull(provider.get());
        // Two gets mean two calls, so the optional provider's answer is not cached.
        assertEquals(2, calls.get());
    }

    /**
     * Kind 1 with no executor in the holder throws instead of returning null.
     */
    @Test(expected = NullPointerException.class)
    public void missingExecutorThrows() {
        new ProviderSwitch(new ExecutorHolder(null, null, () -> configuration), 1).get();
    }
}
