// Stand-in for the support library's IMediaSession binder interface (library role): calls into a media session.
package android.support.v4.media.session;

import android.os.RemoteException;
import android.view.KeyEvent;

public interface IMediaSession {
    // Sends a media button event; the session answers whether it handled it.
    boolean sendMediaButton(KeyEvent keyEvent) throws RemoteException;

    void play() throws RemoteException;

    void pause() throws RemoteException;

    void stop() throws RemoteException;
}
