// Stand-in for ExoPlayer's Player.Listener (library role): every event has an empty default.
package exoplayer;

/**
 * Declares nine of Player.Listener's events; ExoPlayer's interface has many more.
 */
public interface PlayerListener {

    default void onSeekProcessed() {
    }

    default void onPlayerError(PlaybackError error) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onTimelineChanged(Timeline timeline, int reason) {
    }

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }
}
