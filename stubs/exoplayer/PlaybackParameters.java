// Stand-in for ExoPlayer's PlaybackParameters (library role): the playback speed.
package exoplayer;

public class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
