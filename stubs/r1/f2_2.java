// Stand-in for ExoPlayer's Rating (library role); b is the creator that picks the rating type by its tag.
package r1;

import app.bundle.BundleDispatcher;

public abstract class f2_2 implements i_2 {

    public static final BundleDispatcher b = new BundleDispatcher(16);
}
