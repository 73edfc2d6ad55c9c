package app.shared;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/**
 * One subscriber method found on a class: the event type it takes and how it wants events
 * delivered. methodKey ("Declaring#name(EventType") is what equal listeners share.
 */
public final class ListenerMethod {
    public final Method method;
    public final Class<?> eventType;
    public final ThreadMode threadMode;
    public final int priority;
    public final boolean sticky;
    public final String methodKey;

    public ListenerMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.eventType = eventType;
        this.threadMode = threadMode;
        this.priority = priority;
        this.sticky = sticky;
        this.methodKey = method.getDeclaringClass().getName() + '#' + method.getName() + '(' + eventType.getName();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ListenerMethod && methodKey.equals(((ListenerMethod) obj).methodKey);
    }

    @Override
    public final int hashCode() {
        return methodKey.hashCode();
    }
}
