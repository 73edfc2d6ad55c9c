// Stand-in for the support library's MediaControllerCompat.TransportControlsBase (library role): forwards to the session binder.
package android.support.v4.media.session;

import android.os.RemoteException;
import android.util.Log;

/**
 * Only play, pause and stop are forwarded here; the support library's class also forwards seeking,
 * skipping and custom actions.
 */
public class TransportControlsBase extends TransportControls {
    public final IMediaSession session;

    public TransportControlsBase(IMediaSession session) {
        this.session = session;
    }

    @Override
    public void play() {
        try {
            session.play();
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in play.", e);
        }
    }

    @Override
    public void pause() {
        try {
            session.pause();
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in pause.", e);
        }
    }

    @Override
    public void stop() {
        try {
            session.stop();
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in stop.", e);
        }
    }
}
