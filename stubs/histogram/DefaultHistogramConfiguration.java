// Stand-in for DivKit's histogram configuration with its recorder and reporter providers (library role).
package histogram;

import inject.InstanceProvider;

public class DefaultHistogramConfiguration implements HistogramConfiguration {

    public final InstanceProvider recorderProvider;

    public final InstanceProvider reporterProvider;

    public DefaultHistogramConfiguration(InstanceProvider recorderProvider, InstanceProvider reporterProvider) {
        this.recorderProvider = recorderProvider;
        this.reporterProvider = reporterProvider;
    }
}
