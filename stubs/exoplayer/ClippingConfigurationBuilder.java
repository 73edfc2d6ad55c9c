// Stand-in for ExoPlayer's MediaItem.ClippingConfiguration.Builder (library role): a start, b end (Long.MIN_VALUE = end of source), c-e flags.
package exoplayer;

public class ClippingConfigurationBuilder {
    public long a;
    public long b = Long.MIN_VALUE;
    public boolean c;
    public boolean d;
    public boolean e;
}
