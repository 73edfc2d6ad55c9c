// Stand-in for ExoPlayer's AudioFocusManager (library role): the app handles audio focus itself, so the player never requests it.
package exoplayer;

public class AudioFocusManager {
    public ExoPlayerImpl listener;

    public AudioFocusManager(ExoPlayerImpl listener) {
        this.listener = listener;
    }

    // Without focus handling the player plays whenever asked (1) and otherwise does not (-1).
    public int updateAudioFocus(int playbackState, boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }

    // No focus is held, so nothing is abandoned.
    public void release() {
    }
}
