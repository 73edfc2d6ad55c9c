// Stand-in for the support library's MediaControllerCompat.TransportControls (library role): play, pause and stop a session.
package android.support.v4.media.session;

public abstract class TransportControls {
    public abstract void play();

    public abstract void pause();

    public abstract void stop();
}
