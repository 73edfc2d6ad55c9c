package radio;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.quavovan.russia24radio.player.RadioService;

/**
 * The one connection the app binds RadioService with. The bound service is kept in the static
 * service field while connected.
 */
public final class RadioConnection implements ServiceConnection {
    public static RadioConnection instance;
    public static RadioService service;
    public final Context context;
    public final ServiceConnection connection = this;

    public RadioConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = ((RadioBinder) binder).service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
