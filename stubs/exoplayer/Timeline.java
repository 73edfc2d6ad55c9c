// Stand-in for ExoPlayer's Timeline (library role): how many windows the playlist has.
package exoplayer;

public class Timeline {
    public static final Timeline EMPTY = new Timeline(0);

    public final int windowCount;

    public Timeline(int windowCount) {
        this.windowCount = windowCount;
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }
}
