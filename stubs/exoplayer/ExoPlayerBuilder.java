// Stand-in for ExoPlayer's ExoPlayer.Builder (library role): the settings the player is built with.
package exoplayer;

import android.content.Context;

public class ExoPlayerBuilder {
    public final Context context;
    public boolean useLazyPreparation;
    public boolean built;

    public ExoPlayerBuilder(Context context) {
        this.context = context;
    }
}
