// Stand-in for androidx.core's Pair (library role): two values held together.
package util;

public class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
