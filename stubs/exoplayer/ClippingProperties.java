// Stand-in for ExoPlayer's MediaItem.ClippingProperties (library role); UNSET is the unclipped value.
package exoplayer;

public class ClippingProperties extends ClippingConfiguration {

    public static final ClippingProperties UNSET = new ClippingProperties(new ClippingConfigurationBuilder());

    public ClippingProperties(ClippingConfigurationBuilder builder) {
        super(builder);
    }
}
