/*
 * Serves one dependency per kind from a shared ExecutorHolder: kind 0 the reporter obtained
 * through the histogram configuration, 1 the executor, 2 the configuration itself, 3 a new
 * HistogramReporter around the configuration's recorder, and any other kind runs the optional
 * provider. Kinds 0 and 3 cast the configuration to DefaultHistogramConfiguration, so a
 * configuration of another class throws ClassCastException. Every get call asks the providers
 * again, and nothing is cached between calls.
 */
package app.bundle;

import java.util.concurrent.ExecutorService;

public final class ProviderSwitch implements inject.InstanceProvider {

    public final int kind;

    public final ExecutorHolder holder;

    public ProviderSwitch(ExecutorHolder executorHolder, int kind) {
        this.kind = kind;
        this.holder = executorHolder;
    }

    @Override
    public final Object get() {
        ExecutorHolder executorHolder = this.holder;
        switch (this.kind) {
            case 0: {
                Object reporter = ((histogram.DefaultHistogramConfiguration) executorHolder.histogramConfiguration.get()).reporterProvider.get();
                checks.Preconditions.checkExpressionNotNull(reporter, "histogramConfiguration.g\u2026geHistogramReporter.get()");
                return (histogram.HistogramReporterDelegate) reporter;
            }
            case 1: {
                ExecutorService executorService = executorHolder.executorService;
                checks.Assertions.checkNotNull(executorService);
                return executorService;
            }
            case 2: {
                Object configuration = executorHolder.histogramConfiguration.get();
                checks.Preconditions.checkExpressionNotNull(configuration, "histogramConfiguration.get()");
                return (histogram.HistogramConfiguration) configuration;
            }
            // A new reporter is built on each call, so repeated gets return distinct objects.
            case 3:
                return new histogram.HistogramReporter(
                        (histogram.HistogramRecorder) ((histogram.DefaultHistogramConfiguration) executorHolder.histogramConfiguration.get()).recorderProvider.get());
            default: {
                // A null provider is allowed here. Whatever the provider returns is passed to
                // a3.DaggerPreconditions.checkNotNullFromProvides, and the result of this branch is
                // always null.
                inject.InstanceProvider provider = executorHolder.optionalProvider;
                if (provider != null) {
                    a3.DaggerPreconditions.checkNotNullFromProvides(provider.get());
                }
                return null;
            }
        }
    }
}
