/*
 * Holds process-wide statics: a concurrent class map and a four-slot MethodCache array, which
 * starts empty.
 */
package app.shared;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
    public static final ConcurrentHashMap classCache = new ConcurrentHashMap();
    public static final MethodCache[] cacheSlots = new MethodCache[4];

}
