// Stand-in for AndroidX's LocalBroadcastManager (library role): receivers by action; the app registers none.
package broadcast;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class LocalBroadcastHub {
    public static final Object lock = new Object();
    public static LocalBroadcastHub instance;

    public final Context context;
    public final HashMap<Object, Object> receiversLock = new HashMap<>();
    public final HashMap<String, ArrayList> actionReceivers = new HashMap<>();

    public LocalBroadcastHub(Context context) {
        this.context = context;
    }
}
