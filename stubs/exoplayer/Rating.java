// Stand-in for ExoPlayer's Rating (library role); CREATOR is the creator that picks the rating type by its tag.
package exoplayer;

import app.bundle.BundleDispatcher;

public abstract class Rating implements Bundleable {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(16);
}
