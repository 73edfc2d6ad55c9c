// Stand-in for ExoPlayer's Bundleable.Creator (library role).
package r1;

import android.os.Bundle;

public interface h_2 {

    i_2 fromBundle(Bundle bundle);
}
