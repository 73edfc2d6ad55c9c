// Stand-in for the support library's MediaSessionCompat (library role): the session and a controller of it.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.support.v4.media.MediaMetadataCompat;

import app.shared.Adapter;

public class SessionWrapper {
    public final SessionCore session;
    public final SessionHolder holder;

    public SessionWrapper(Context context, String tag) {
        session = new SessionCore(new MediaSession(context, tag));
        // Adapter's controller role (kind 2): transport controls and media buttons through the session's binder.
        holder = new SessionHolder(new Adapter(session, 2, null));
    }

    public void setActive(boolean active) {
        session.mediaSession.setActive(active);
    }

    public void setPlaybackState(PlaybackState state) {
        session.playbackState = state;
        session.mediaSession.setPlaybackState(state);
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        session.metadata = metadata;
        session.mediaSession.setMetadata(metadata.getMediaMetadata());
    }
}
