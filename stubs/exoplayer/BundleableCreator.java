// Stand-in for ExoPlayer's Bundleable.Creator (library role).
package exoplayer;

import android.os.Bundle;

public interface BundleableCreator {

    Bundleable fromBundle(Bundle bundle);
}
