/*
 * Holds working state for collecting a class's methods: an entry list, two maps and a reused key
 * builder. checkAdd keys each method by its name and a class name, and lets a subclass's method
 * replace a superclass's entry under the same key. Reusing the one builder means an instance
 * should not be shared across concurrent checks.
 */
package app.shared;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public final class MethodCache {
    public final ArrayList entries;
    public final StringBuilder keyBuilder;
    public Class targetClass;
    public final HashMap methodsByName;
    public final HashMap declaringByKey;
    public boolean initialized;

    public MethodCache() {
        ArrayList list = new ArrayList();
        this.entries = list;
        this.methodsByName = new HashMap();
        this.declaringByKey = new HashMap();
        this.keyBuilder = new StringBuilder(128);
    }

    // Returns false when the key is already held by a class that is not a superclass of the method's declaring class.
    public final boolean checkAdd(Method method, Class cls) {
        StringBuilder builder = this.keyBuilder;
        builder.setLength(0);
        // The key is the method name, then '>', then the class name; for example, method onEvent
        // with class Foo gives "onEvent>Foo".
        String key = builder.append(method.getName()).append('>').append(cls.getName()).toString();
        Class declaringClass = method.getDeclaringClass();
        HashMap declaring = this.declaringByKey;
        // The new declaring class is stored first, and the previous one is put back if it is not a
        // supertype. For example, Base followed by Sub keeps Sub and returns true, while Sub
        // followed by Base restores Sub and returns false.
        Class previous = (Class) declaring.put(key, declaringClass);
        if (previous != null && !previous.isAssignableFrom(declaringClass)) {
            declaring.put(key, previous);
            return false;
        }
        return true;
    }
}
