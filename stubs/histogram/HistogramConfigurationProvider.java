// Stand-in for DivKit's histogram configuration provider marker (library role).
package histogram;

public interface HistogramConfigurationProvider {
}
