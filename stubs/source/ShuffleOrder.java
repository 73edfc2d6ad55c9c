// Stand-in for ExoPlayer's ShuffleOrder (library role): the app never shuffles, so only the length is kept.
package source;

public class ShuffleOrder {
    public final int length;

    public ShuffleOrder(int length) {
        this.length = length;
    }

    public ShuffleOrder cloneAndInsert(int insertionCount) {
        return new ShuffleOrder(length + insertionCount);
    }
}
