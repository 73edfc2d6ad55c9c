// Stand-in for ExoPlayer's MediaItem.LiveConfiguration (library role); UNSET is the unset configuration, CREATOR its creator.
package exoplayer;

import app.bundle.BundleDispatcher;

/**
 * Unlike ExoPlayer's LiveConfiguration, this stub has no equals or hashCode, so configurations
 * compare by identity.
 */
public class LiveConfiguration implements Bundleable {

    public static final LiveConfiguration UNSET = new LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
            -3.4028235E38F, -3.4028235E38F);

    public static final BundleDispatcher CREATOR = new BundleDispatcher(9);

    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
        this.targetOffsetMs = targetOffsetMs;
        this.minOffsetMs = minOffsetMs;
        this.maxOffsetMs = maxOffsetMs;
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
    }
}
