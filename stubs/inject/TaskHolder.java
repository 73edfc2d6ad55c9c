// Stand-in for Play Core's service connection manager (library role): pending requests and the handler they run on.
package inject;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class TaskHolder {
    public final Object lock = new Object();
    public final Set<Object> listeners = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
