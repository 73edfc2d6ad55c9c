// Stand-in for AndroidX's LocalBroadcastManager (library role): receivers by action, each a ReceiverRecord; the app registers none.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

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

    // A receiver and the filter it was registered with.
    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
