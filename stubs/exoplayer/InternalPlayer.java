// Stand-in for ExoPlayer's ExoPlayerImplInternal (library role): the playback thread. It loads the HLS media playlist;
// audio output is a device and is not rebuilt, so a loaded stream is simply ready.
package exoplayer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import datasource.DataSourceException;
import function.StateSupplier;
import media.ParserException;
import playlist.Playlist;
import util.MessageHandler;

public class InternalPlayer implements Handler.Callback {
    public final HandlerThread playbackThread;
    public final MessageHandler messageHandler;
    // How long release waits for the playback thread, in ms.
    public final long timeout = 500L;
    public boolean released;
    private final Handler applicationHandler;
    private List<MediaSourceHolder> holders = Collections.emptyList();
    private boolean prepared;
    private PlaybackInfo info = new PlaybackInfo();

    // Each handled message sends the thread's PlaybackInfo to the application handler as one acknowledgement.
    public InternalPlayer(Handler applicationHandler) {
        this.applicationHandler = applicationHandler;
        playbackThread = new HandlerThread("ExoPlayer:Playback", -16);
        playbackThread.start();
        messageHandler = new MessageHandler(new Handler(playbackThread.getLooper(), this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                // New sources replace the old ones; a prepared player loads them at once.
                holders = ((MediaSourceListUpdate) msg.obj).holders;
                if (prepared) {
                    load();
                }
                break;
            case 0:
                prepared = true;
                info = info.copyWithPlaybackError(null);
                load();
                break;
            case 7:
                synchronized (this) {
                    released = true;
                    notifyAll();
                }
                playbackThread.quit();
                return true;
            default:
                return false;
        }
        applicationHandler.obtainMessage(0, info).sendToTarget();
        return true;
    }

    // Ready (3) once the first source's playlist has segments; ended (4) without sources; idle (1) with the error when
    // loading fails, and then the player must be prepared again.
    private void load() {
        if (holders.isEmpty()) {
            info = info.copyWithPlaybackState(4);
            return;
        }
        try {
            Playlist playlist = holders.get(0).mediaSource.load();
            PlaybackInfo ready = info.copyWithPlaybackState(3);
            ready.title = playlist.title;
            info = ready;
        } catch (IOException e) {
            int errorCode = e instanceof DataSourceException ? ((DataSourceException) e).reason : e instanceof ParserException ? 3002 : 2000;
            prepared = false;
            info = info.copyWithPlaybackState(1).copyWithPlaybackError(new PlaybackError(0, e, errorCode));
        }
    }

    // Waits until the condition holds or the timeout (ms) runs out.
    public synchronized void waitFor(StateSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        long remaining = timeoutMs;
        while (!condition.get() && remaining > 0) {
            try {
                wait(remaining);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            remaining = deadline - System.currentTimeMillis();
        }
    }
}
