// Stand-in for ExoPlayer's BandwidthMeter (library role).
package datasource;

public interface BandwidthMeter {
}
