// Stand-in for ExoPlayer's StreamVolumeManager (library role): device volume is not reported, so no receiver is registered.
package exoplayer;

import android.content.Context;

import androidx.appcompat.app.VolumeReceiver;

public class StreamVolumeManager {
    public final Context context;
    public VolumeReceiver receiver;

    public StreamVolumeManager(Context context) {
        this.context = context;
    }
}
