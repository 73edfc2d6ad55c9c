// Stand-in for DivKit's histogram recorder (library role).
package histogram;

public class HistogramRecorder {
}
