// Stand-in for AndroidX Collection's ArrayMap (library role); Java's HashMap does the work.
package collection;

import java.util.HashMap;

public class SimpleMap<K, V> extends HashMap<K, V> {
}
