// Stand-in for ExoPlayer's DefaultBandwidthMeter (library role): segments are not downloaded, so no sample reaches its listeners.
package datasource;

import exoplayer.ListenerSet;

public class DefaultBandwidthMeter implements BandwidthMeter {
    public final ListenerSet eventDispatcher = new ListenerSet();
}
