// Stand-in for AndroidX Core's Pools.SimplePool (library role): room for a fixed number of objects.
package pool;

public class Pool {
    public final Object[] items;

    public Pool(int maxPoolSize) {
        this.items = new Object[maxPoolSize];
    }
}
