// Stand-in for greenrobot EventBus' core (library role): the default bus, its subscription maps, subscribe and post.
package eventbus;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.shared.CacheKey;
import app.shared.ListenerMethod;

public final class EventBus {
    private static volatile EventBus defaultInstance;

    public final HashMap<Class<?>, CopyOnWriteArrayList<CacheKey>> subscriptionsByEventType = new HashMap<>();
    public final HashMap<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    // Callers hold the bus lock. Higher priorities come first in the event type's list.
    public void subscribe(Object subscriber, ListenerMethod method) {
        CopyOnWriteArrayList<CacheKey> subscriptions = subscriptionsByEventType.get(method.eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(method.eventType, subscriptions);
        }
        int i = 0;
        // Unlike greenrobot EventBus, which throws an EventBusException when the subscriber is
        // already registered for this event type, this stub silently adds a second entry.
        while (i < subscriptions.size() && subscriptions.get(i).listener.priority >= method.priority) {
            i++;
        }
        subscriptions.add(i, new CacheKey(subscriber, method));
        List<Class<?>> types = typesBySubscriber.get(subscriber);
        if (types == null) {
            types = new ArrayList<>();
            typesBySubscriber.put(subscriber, types);
        }
        types.add(method.eventType);
    }

    // Every subscriber method of the event's exact type runs in the posting thread (ThreadMode.POSTING).
    public void post(Object event) {
        CopyOnWriteArrayList<CacheKey> subscriptions;
        synchronized (this) {
            subscriptions = subscriptionsByEventType.get(event.getClass());
        }
        // With no subscribers this stub returns silently; greenrobot EventBus by default logs this
        // and posts a NoSubscriberEvent.
        if (subscriptions == null) {
            return;
        }
        for (CacheKey subscription : subscriptions) {
            if (!subscription.valid) {
                continue;
            }
            try {
                subscription.listener.method.invoke(subscription.target, event);
            } catch (InvocationTargetException e) {
                Log.e("EventBus", "Could not dispatch event: " + event.getClass() + " to subscribing class "
                        + subscription.target.getClass(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Unexpected exception", e);
            }
        }
    }
}
