// Stand-in for ExoPlayer's StreamVolumeManager.VolumeChangeReceiver (library role): a volume change needs no answer here.
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VolumeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
