// Stand-in for the support library's IMediaSession binder interface (library role): calls into a media session.
package android.support.v4.media.session;

import android.os.RemoteException;
import android.view.KeyEvent;

public interface e_2 {
    // Sends a media button event; the session answers whether it handled it.
    boolean h(KeyEvent keyEvent) throws RemoteException;

    void play() throws RemoteException;

    void pause() throws RemoteException;

    void stop() throws RemoteException;
}
