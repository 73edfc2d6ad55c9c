// Stand-in for Yandex Metrica's app set ID retriever (library role): the completion listeners it keeps alive.
package registry;

import java.util.HashSet;
import java.util.Set;

public final class Registry {
    public final Object lock = new Object();
    public final Set<Object> listeners = new HashSet<>();
}
