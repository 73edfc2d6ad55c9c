/*
 * Checks how the method cache settles two methods that share a name and event type across a class
 * hierarchy. In either order of offering, the subclass override ends up stored under the key.
 */
package app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MethodCacheTest {

    public static class Base {
        public void onEvent(String event) {
        }
    }

    public static class Sub extends Base {
        @Override
        public void onEvent(String event) {
        }
    }

    @Test
    public void superclassMethodNeverDisplacesSubclassOverride() throws Exception {
        MethodCache cache = new MethodCache();
        assertTrue(cache.checkAdd(Sub.class.getMethod("onEvent", String.class), String.class));
        // Offered second, the superclass method is refused and the subclass entry stays in place.
        assertFalse(cache.checkAdd(Base.class.getDeclaredMethod("onEvent", String.class), String.class));
        // The key joins the method name and the event type's class name with '>'.
        assertEquals(Sub.class, cache.declaringByKey.get("onEvent>java.lang.String"));
        // Found the other way round, the subclass method replaces the superclass one.
        MethodCache reversed = new MethodCache();
        assertTrue(reversed.checkAdd(Base.class.getDeclaredMethod("onEvent", String.class), String.class));
        assertTrue(reversed.checkAdd(Sub.class.getMethod("onEvent", String.class), String.class));
        assertEquals(Sub.class, reversed.declaringByKey.get("onEvent>java.lang.String"));
    }
}
