// Stand-in for a supplier lambda of ExoPlayer's ExoPlayerImplInternal (library role); kind 4 tells whether the playback thread is released.
package function;

import exoplayer.InternalPlayer;

public class StateSupplier {
    public final int kind;
    public final Object owner;

    public StateSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public boolean get() {
        return ((InternalPlayer) owner).released;
    }
}
