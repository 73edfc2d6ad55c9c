/*
 * Holds an optional instance provider, an ExecutorService and a histogram-configuration provider
 * as final fields; ProviderSwitch reads them to serve its kinds, and the optional provider may be
 * null.
 */
package app.bundle;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {

    public final inject.InstanceProvider optionalProvider;

    public final ExecutorService executorService;

    public final inject.InstanceProvider histogramConfiguration;

    public ExecutorHolder(inject.InstanceProvider optionalProvider, ExecutorService executorService, inject.InstanceProvider histogramConfiguration) {
        this.optionalProvider = optionalProvider;
        this.executorService = executorService;
        this.histogramConfiguration = histogramConfiguration;
    }
}
