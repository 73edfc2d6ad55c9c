package app.bundle;

import java.util.concurrent.ExecutorService;

/**
 * Holds the dependencies that ProviderSwitch reads. optionalProvider may be null; ProviderSwitch
 * reads histogramConfiguration without a null check.
 */
public final class ExecutorHolder {

    public final g8.a_2 optionalProvider;

    public final ExecutorService executorService;

    public final g8.a_2 histogramConfiguration;

    public ExecutorHolder(g8.a_2 optionalProvider, ExecutorService executorService, g8.a_2 histogramConfiguration) {
        this.optionalProvider = optionalProvider;
        this.executorService = executorService;
        this.histogramConfiguration = histogramConfiguration;
    }
}
