// Stand-in for ExoPlayer's AnalyticsCollector (library role).
package analytics;

public interface AnalyticsCollector {
}
