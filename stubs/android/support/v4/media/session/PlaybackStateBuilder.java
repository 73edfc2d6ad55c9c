// Stand-in for the support library's PlaybackStateCompat.Builder (library role): builds the framework's PlaybackState.
package android.support.v4.media.session;

import android.media.session.PlaybackState;

public class PlaybackStateBuilder {
    public long actions;
    public int state;
    public long position;
    public long updateTime;
    public float speed;

    public PlaybackState build() {
        return new PlaybackState.Builder().setActions(actions).setState(state, position, speed, updateTime).build();
    }
}
