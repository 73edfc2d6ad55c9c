// Stand-in for ExoPlayer's MediaMetadata under its Bundle-side name (library role): the data is exoplayer.MediaMetadata's; I is the empty value, J its creator, a(field) a Bundle key.
package r1;

import exoplayer.Bundleable;

import app.bundle.BundleDispatcher;
import exoplayer.MediaMetadata;

public class g1_2 extends MediaMetadata {

    public static final g1_2 I = new g1_2(new f1_2());

    public static final BundleDispatcher J = new BundleDispatcher(10);

    public g1_2(f1_2 builder) {
        super(builder);
    }

    // Bundle key of field number field (base 36, as Bundleable keys are written).
    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}
