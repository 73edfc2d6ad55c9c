// Stand-in for the support library's MediaControllerCompat.MediaControllerImpl (library role): a controller's way into its session.
package android.support.v4.media.session;

import android.view.KeyEvent;

public interface SessionApi {
    TransportControls getControls();

    boolean dispatchMediaButton(KeyEvent keyEvent);
}
