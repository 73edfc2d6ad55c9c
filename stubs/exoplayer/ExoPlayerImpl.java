// Stand-in for ExoPlayer 2.17.1's ExoPlayerImpl (library role): the player on the thread that built it. The app
// masks each change in playbackInfo at once; the playback thread (InternalPlayer) acknowledges each operation, and
// its state is taken once no operation is pending. Listeners are called on the building thread.
package exoplayer;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.Surface;

import java.util.ArrayList;

import analytics.AnalyticsCollector;
import analytics.DefaultAnalyticsCollector;
import datasource.BandwidthMeter;
import datasource.DefaultBandwidthMeter;
import source.ShuffleOrder;
import util.MessageHandler;

public class ExoPlayerImpl implements Handler.Callback {
    public final Looper applicationLooper;
    public final MessageHandler handlerWrapper;
    public final ListenerSet listeners = new ListenerSet();
    public final ArrayList mediaSourceHolderSnapshots = new ArrayList();
    public final boolean useLazyPreparation;
    public ShuffleOrder shuffleOrder = new ShuffleOrder(0);
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public int pendingOperationAcks;
    public final InternalPlayer internalPlayer;
    public final AudioFocusManager audioFocusManager = new AudioFocusManager(this);
    public final StreamVolumeManager volumeManager;
    public final LockHolder wakeLockHolder = new LockHolder();
    public final LockHolder wifiLockHolder = new LockHolder();
    public final LockHolder powerLockHolder = new LockHolder();
    public final BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public final AnalyticsCollector analyticsCollector;
    public AudioTrack audioTrack;
    public Surface surface;

    public ExoPlayerImpl(ExoPlayerBuilder builder) {
        useLazyPreparation = builder.useLazyPreparation;
        applicationLooper = Looper.myLooper();
        handlerWrapper = new MessageHandler(new Handler(applicationLooper, this));
        volumeManager = new StreamVolumeManager(builder.context);
        analyticsCollector = new DefaultAnalyticsCollector(new MessageHandler(new Handler(applicationLooper)));
        ((DefaultBandwidthMeter) bandwidthMeter).eventDispatcher.addListener(analyticsCollector);
        internalPlayer = new InternalPlayer(handlerWrapper.handler);
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public void addListener(PlayerListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(PlayerListener listener) {
        listeners.removeListener(listener);
    }

    // The app sets one source at a time, so its window is the first.
    public int getCurrentWindowIndexInternal() {
        return 0;
    }

    public long getCurrentPosition() {
        return playbackInfo.positionUs / 1000;
    }

    public long getCurrentPositionUsInternal(PlaybackInfo info) {
        return info.positionUs;
    }

    public boolean getPlayWhenReady() {
        return playbackInfo.playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        updatePlayWhenReady(audioFocusManager.updateAudioFocus(playbackInfo.playbackState, playWhenReady), 1, playWhenReady);
    }

    // A player command of -1 keeps the player from playing.
    public void updatePlayWhenReady(int playerCommand, int reason, boolean playWhenReady) {
        boolean play = playWhenReady && playerCommand != -1;
        if (playbackInfo.playWhenReady == play) {
            return;
        }
        PlaybackInfo info = playbackInfo.copy();
        info.playWhenReady = play;
        // ExoPlayer also counts a pending acknowledgement and sends the new value to the playback
        // thread; this stub only changes the local snapshot.
        updatePlaybackInfo(info, 0, reason, false, 5, -9223372036854775807L);
    }

    public void removeMediaSourceHolders(int count) {
        for (int i = count - 1; i >= 0; i--) {
            mediaSourceHolderSnapshots.remove(i);
        }
        shuffleOrder = new ShuffleOrder(shuffleOrder.length - count);
    }

    // The uid of the window's source and the start position in us; null for an empty timeline.
    public Pair<Object, Long> getPeriodPositionOrMaskWindowPosition(ConcatenatedTimeline timeline, int windowIndex, long windowPositionMs) {
        if (timeline.isEmpty() || windowIndex == -1) {
            return null;
        }
        // ExoPlayer maps an unset position (-9223372036854775807) to the window's default position
        // and an index of -1 to the first window, where this stub gives 0 and null.
        return Pair.create(timeline.getUidOfWindow(windowIndex), windowPositionMs == -9223372036854775807L ? 0L : windowPositionMs * 1000);
    }

    public PlaybackInfo maskTimelineAndPosition(PlaybackInfo info, Timeline timeline, Pair<Object, Long> periodPosition) {
        PlaybackInfo masked = info.copy();
        masked.timeline = timeline;
        masked.mediaPeriodId = periodPosition == null ? PlaybackInfo.PLACEHOLDER : new PlaybackInfo.MediaPeriodId(periodPosition.first);
        masked.loadingMediaPeriodId = masked.mediaPeriodId;
        masked.positionUs = periodPosition == null ? 0L : periodPosition.second;
        masked.bufferedPositionUs = masked.positionUs;
        masked.totalBufferedDurationUs = 0L;
        return masked;
    }

    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs) {
        // The discontinuity arguments are ignored, so this stub never reports a position
        // discontinuity, unlike ExoPlayer.
        PlaybackInfo old = playbackInfo;
        playbackInfo = info;
        listeners.queueChanges(old, info, timelineChangeReason, playWhenReadyChangeReason);
        listeners.flushEvents();
    }

    // An acknowledgement from the playback thread, with its PlaybackInfo.
    @Override
    public boolean handleMessage(Message msg) {
        pendingOperationAcks--;
        if (pendingOperationAcks == 0) {
            PlaybackInfo internal = (PlaybackInfo) msg.obj;
            PlaybackInfo info = playbackInfo.copyWithPlaybackState(internal.playbackState).copyWithPlaybackError(internal.playbackError);
            info.title = internal.title;
            updatePlaybackInfo(info, 1, 1, false, 4, -9223372036854775807L);
        }
        return true;
    }
}
