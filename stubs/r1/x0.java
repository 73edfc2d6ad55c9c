// Stand-in for ExoPlayer's MediaItem.ClippingProperties (library role); h is the unclipped value.
package r1;

public class x0 extends w0_2 {

    public static final x0 h = new x0(new v0_2());

    public x0(v0_2 builder) {
        super(builder);
    }
}
