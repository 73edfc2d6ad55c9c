/*
 * Identifies a listener registration by its target object and listener method. Two keys are equal
 * only for the same target instance and equal listeners. The hash adds the listener's methodKey
 * hash to the target's hash. valid starts true and is volatile, so changes to it are visible
 * across threads.
 */
package app.shared;

public final class CacheKey {
    public final Object target;
    public final ListenerMethod listener;
    public volatile boolean valid;

    public CacheKey(Object target, ListenerMethod listener) {
        this.target = target;
        this.listener = listener;
        this.valid = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            CacheKey cacheKey = (CacheKey) obj;
            if (this.target == cacheKey.target && this.listener.equals(cacheKey.listener)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.listener.methodKey.hashCode() + this.target.hashCode();
    }
}
