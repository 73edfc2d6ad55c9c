/*
 * Checks the key that pairs a listener object with one of its subscriber methods, and the bus that
 * dispatches through such keys. Keys built from the same target instance and equal method
 * descriptions are equal and hash alike, while another target or another method makes them differ.
 * The bus delivers a posted event to keys registered for that event's class whose valid flag is
 * still set.
 */
package app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;

import eventbus.EventBus;

public class CacheKeyTest {

    public static class Listener {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            received.add(event);
        }
    }

    /**
     * Builds a new description on each call, so the equality checks compare separate but equal
     * objects rather than one shared instance.
     */
    static ListenerMethod listenerMethod() throws Exception {
        Method method = Listener.class.getMethod("onEvent", String.class);
        return new ListenerMethod(method, String.class, ThreadMode.POSTING, 0, false);
    }

    @Test
    public void keysMatchOnSameTargetAndEqualListener() throws Exception {
        Listener target = new Listener();
        CacheKey key = new CacheKey(target, listenerMethod());
        assertEquals(key, new CacheKey(target, listenerMethod()));
        assertEquals(key.hashCode(), new CacheKey(target, listenerMethod()).hashCode());
        // Listener does not override equals, so a second, empty Listener counts as a different
        // target even though the method matches.
        assertNotEquals(key, new CacheKey(new Listener(), listenerMethod()));
        Method other = Object.class.getMethod("equals", Object.class);
        assertNotEquals(key, new CacheKey(target, new ListenerMethod(other, Object.class, ThreadMode.POSTING, 0, false)));
    }

    @Test
    public void busDeliversToValidSubscriptionsOfTheEventType() throws Exception {
        EventBus bus = new EventBus();
        Listener listener = new Listener();
        bus.subscribe(listener, listenerMethod());
        bus.post("PlaybackStatus_PLAYING");
        // An Integer has no subscription registered, so this post reaches nobody.
        bus.post(7);
        assertEquals(List.of("PlaybackStatus_PLAYING"), listener.received);
        ((CacheKey) bus.subscriptionsByEventType.get(String.class).get(0)).valid = false;
        // The key read back from the bus had its valid flag cleared just before, so this post is
        // skipped and the list keeps its single entry.
        bus.post("PlaybackStatus_PAUSED");
        assertEquals(1, listener.received.size());
    }
}
