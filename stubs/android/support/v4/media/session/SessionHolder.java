// Stand-in for the support library's MediaControllerCompat (library role): a controller of the session; impl is its SessionApi.
package android.support.v4.media.session;

public class SessionHolder {
    public final Object impl;

    public SessionHolder(Object impl) {
        this.impl = impl;
    }
}
