// Stand-in for DivKit's histogram reporter delegate (library role).
package histogram;

public class HistogramReporterDelegate {
}
