// Stand-in for DivKit's histogram reporter built on a recorder (library role).
package histogram;

public class HistogramReporter {

    public final HistogramRecorder recorder;

    public HistogramReporter(HistogramRecorder recorder) {
        this.recorder = recorder;
    }
}
