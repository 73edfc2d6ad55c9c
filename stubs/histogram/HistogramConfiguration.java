// Stand-in for DivKit's HistogramConfiguration (library role); DEFAULT is the default configuration.
package histogram;

public interface HistogramConfiguration {

    HistogramConfiguration DEFAULT = new DefaultHistogramConfiguration(HistogramRecorder::new, HistogramReporterDelegate::new);
}
