/*
 * Runs a bound Android service that streams an HLS URL through an embedded player and exposes it
 * through a media session, a notification, an event bus and local broadcasts. onCreate builds the
 * audio focus request, Wi-Fi lock, media session with default metadata and callback, call
 * monitoring and the player, then registers the service as the player's listener. play() requests
 * focus, marks the session active, replaces the player's playlist with one HLS source, prepares it
 * and starts playback. Player callbacks turn player states into playbackStatus strings for the
 * notifier and event bus, and onDestroy releases the player, the session and the locks in
 * sequence.
 */
package com.quavovan.russia24radio.player;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.session.MediaSession;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.PlaybackWatchdog;
import android.support.v4.media.ServiceNotifier;
import android.support.v4.media.session.PlaybackStateBuilder;
import android.support.v4.media.session.SessionApi;
import android.support.v4.media.session.SessionCallback;
import android.support.v4.media.session.SessionCore;
import android.support.v4.media.session.SessionHolder;
import android.support.v4.media.session.SessionWrapper;
import android.support.v4.media.session.TransportControls;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;

import androidx.activity.DeferredRunnable;
import androidx.appcompat.app.VolumeReceiver;

import analytics.AnalyticsCollector;
import analytics.DefaultAnalyticsCollector;

import broadcast.LocalBroadcastHub;

import app.bundle.BundleDispatcher;

import checks.Assertions;

import com.quavovan.russia24radio.R;

import datasource.BandwidthMeter;
import datasource.DefaultBandwidthMeter;
import datasource.HttpConfig;

import exoplayer.AudioFocusManager;
import exoplayer.ConcatenatedTimeline;
import exoplayer.EmptyTimelineException;
import exoplayer.ExoPlayerBuilder;
import exoplayer.ExoPlayerImpl;
import exoplayer.InternalPlayer;
import exoplayer.LocalConfiguration;
import exoplayer.MediaItem;
import exoplayer.MediaItemBuilder;
import exoplayer.MediaMetadata;
import exoplayer.MediaSourceHolder;
import exoplayer.MediaSourceListUpdate;
import exoplayer.PendingSource;
import exoplayer.PlaybackError;
import exoplayer.PlaybackInfo;
import exoplayer.PlaybackParameters;
import exoplayer.PlayerListener;
import exoplayer.PlayerRegistry;
import exoplayer.StreamVolumeManager;
import exoplayer.Timeline;

import function.StateSupplier;

import hls.DataSourceFactory;
import hls.ExtractorFactory;
import hls.HlsSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import loader.CompositeLoaderFactory;

import logging.Logger;

import playlist.ManifestTracker;
import playlist.PlaylistParserFactory;

import radio.AudioFocusListener;
import radio.CallMonitor;
import radio.PhoneStateTask;
import radio.RadioBinder;
import radio.TelephonyCallbackImpl;

import app.shared.Adapter;
import eventbus.EventBus;

import source.MediaSourceItem;
import source.ShuffleOrder;
import source.SourceInfo;

import text.StringUtil;

import upstream.LoadErrorHandlingPolicy;

import util.HandlerMessage;
import util.LegacyPhoneListener;
import util.MessageHandler;
import util.RecordCheck;
import util.Util;

import network.ObjectWrapper;

/**
 * Most fields are first set in onCreate, and play(), releaseResources(), isPlaying() and the
 * listener callbacks use player, session, audioManager, notifier and playbackStatus without null
 * checks, so they rely on onCreate having run first.
 */
public class RadioService extends Service implements PlayerListener {
    public SessionWrapper session;
    public TransportControls controls;
    public WifiManager.WifiLock wifiLock;
    public AudioManager audioManager;
    public AudioFocusRequest audioFocusRequest;
    public String currentTitle;
    public ServiceNotifier notifier;
    /**
     * Holds one of the PlaybackStatus_ strings; it is set to IDLE at the end of onCreate and
     * afterwards only by onPlayerStateChanged, while isPlaying and onUnbind compare against it.
     */
    public String playbackStatus;
    /**
     * Last URL passed to play(); onPlayerError replays it.
     */
    public String streamUrl;
    /**
     * Raw state number from the last onPlayerStateChanged; onIsPlayingChanged compares it with 2,
     * the value that onPlayerStateChanged maps to LOADING.
     */
    public int playerState;
    public CallMonitor callMonitor;
    public ExoPlayerImpl player;
    public final RadioBinder binder = new RadioBinder(this);
    public boolean started = false;
    /**
     * Set to true only on the pre-31 branch of onCreate, once the legacy listener is registered.
     */
    public boolean phoneListenerRegistered = false;
    /**
     * One builder is reused, so each play() overwrites state, position, update time and speed, and
     * any other field keeps its earlier value.
     */
    public final PlaybackStateBuilder playbackStateBuilder;
    public final SessionCallback sessionCallback;
    public final TelephonyCallbackImpl telephonyCallback;
    public final LegacyPhoneListener legacyPhoneListener;
    public final AudioFocusListener audioFocusListener;

    public RadioService() {
        PlaybackStateBuilder playbackStateBuilder = new PlaybackStateBuilder();
        // The actions mask is set once here and carried into every state that play() builds from
        // this builder.
        playbackStateBuilder.actions = 518L;
        this.playbackStateBuilder = playbackStateBuilder;
        this.sessionCallback = new SessionCallback(1, this);
        // Exactly one of telephonyCallback and legacyPhoneListener is non-null, chosen by the same
        // SDK 31 boundary that onCreate uses to pick polling or the legacy listener.
        this.telephonyCallback = Build.VERSION.SDK_INT >= 31 ? new TelephonyCallbackImpl(this) : null;
        this.legacyPhoneListener = Build.VERSION.SDK_INT < 31 ? new LegacyPhoneListener(1, this) : null;
        this.audioFocusListener = new AudioFocusListener(this);
    }

    /**
     * Plain string equality against the status set by onPlayerStateChanged; it needs onCreate to
     * have set playbackStatus.
     */
    public final boolean isPlaying() {
        return this.playbackStatus.equals("PlaybackStatus_PLAYING");
    }

    /**
     * Pauses by clearing play-when-ready while leaving the playlist in place, and releases the
     * Wi-Fi lock only if it is held. Audio focus and the session stay as they are.
     */
    public final void releaseResources() {
        this.player.setPlayWhenReady(false);
        WifiManager.WifiLock wifiLock = this.wifiLock;
        if (wifiLock != null && wifiLock.isHeld()) {
            this.wifiLock.release();
        }
    }

    /**
     * The steps run in this order: request focus, activate the session, publish a playing state
     * stamped with elapsedRealtime, remember the URL, hold the Wi-Fi lock, build the HLS source,
     * swap it into the player's playlist, prepare, and finally set play-when-ready. onPlayerError
     * calls this again with the stored URL.
     */
    public final void play(String url) {
        this.audioManager.requestAudioFocus(this.audioFocusRequest);
        this.session.setActive(true);
        SessionWrapper sessionWrapper = this.session;
        PlaybackStateBuilder playbackStateBuilder = this.playbackStateBuilder;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        playbackStateBuilder.state = 3;
        playbackStateBuilder.position = -1L;
        playbackStateBuilder.updateTime = elapsedRealtime;
        playbackStateBuilder.speed = 1.0f;
        sessionWrapper.setPlaybackState(playbackStateBuilder.build());
        this.streamUrl = url;
        WifiManager.WifiLock wifiLock = this.wifiLock;
        // The isHeld check keeps repeated play() calls, such as retries from onPlayerError, from
        // acquiring the lock again while it is already held.
        if (wifiLock != null && !wifiLock.isHeld()) {
            this.wifiLock.acquire();
        }
        HttpConfig httpConfig = new HttpConfig();
        httpConfig.userAgent = "Russia24/1.1 (Linux;Android) ExoPlayerLib/2.17.1";
        HlsSource.Factory factory = new HlsSource.Factory(httpConfig);
        MediaItemBuilder mediaItemBuilder = new MediaItemBuilder(0);
        // A null URL leaves the media item's URI null instead of failing in Uri.parse.
        mediaItemBuilder.uri = url == null ? null : Uri.parse(url);
        MediaItem mediaItem = mediaItemBuilder.build();
        LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        List streamKeys = localConfiguration.streamKeys;
        boolean noStreamKeys = streamKeys.isEmpty();
        PlaylistParserFactory playlistParserFactory = factory.playlistParserFactory;
        // When the media item carries stream keys, the playlist parser factory is wrapped in an
        // Adapter together with those keys; otherwise the factory's parser is used as is.
        PlaylistParserFactory parserFactory = !noStreamKeys ? new Adapter(playlistParserFactory, 21, streamKeys) : playlistParserFactory;
        DataSourceFactory dataSourceFactory = factory.hlsDataSourceFactory;
        ExtractorFactory extractorFactory = factory.extractorFactory;
        CompositeLoaderFactory loaderFactory = factory.compositeSequenceableLoaderFactory;
        // The getClass() results are discarded; these two calls only dereference the providers, so
        // a null one fails here with a NullPointerException.
        factory.drmSessionManagerProvider.getClass();
        LoadErrorHandlingPolicy loadErrorHandlingPolicy = factory.loadErrorHandlingPolicy;
        factory.playlistTrackerFactory.getClass();
        // The tracker shares the data source factory, the error policy and the parser factory
        // chosen above with the HLS source built next.
        ManifestTracker manifestTracker = new ManifestTracker(dataSourceFactory, loadErrorHandlingPolicy, parserFactory);
        HlsSource hlsSource = new HlsSource(mediaItem, dataSourceFactory, extractorFactory, loaderFactory, loadErrorHandlingPolicy, manifestTracker,
                factory.elapsedRealTimeOffsetMs, factory.allowChunklessPreparation, factory.metadataType);

        // Replace the player's playlist with the single HLS source
        ExoPlayerImpl exoPlayerImpl = this.player;
        exoPlayerImpl.verifyApplicationThread();
        List list = Collections.singletonList(hlsSource);
        exoPlayerImpl.verifyApplicationThread();
        exoPlayerImpl.verifyApplicationThread();
        exoPlayerImpl.getCurrentWindowIndexInternal();
        exoPlayerImpl.getCurrentPosition();
        // Each playlist change and each prepare below raises pendingOperationAcks by one before
        // the message that carries it is sent to the internal player.
        exoPlayerImpl.pendingOperationAcks++;
        ArrayList snapshots = exoPlayerImpl.mediaSourceHolderSnapshots;
        // Existing snapshots are removed first, so the new playlist holds only the sources added
        // below.
        if (!snapshots.isEmpty()) {
            exoPlayerImpl.removeMediaSourceHolders(snapshots.size());
        }
        ArrayList holders = new ArrayList<>();
        // Each source is wrapped in a holder that uses the player's lazy-preparation flag, set to
        // true in onCreate, and its snapshot is inserted at the same index so that holders and
        // snapshots line up. With the single source here, this gives one holder and one
        // PendingSource at index 0.
        for (int index = 0; index < list.size(); index++) {
            MediaSourceItem mediaSourceItem = (MediaSourceItem) list.get(index);
            boolean useLazyPreparation = exoPlayerImpl.useLazyPreparation;
            MediaSourceHolder holder = new MediaSourceHolder(mediaSourceItem, useLazyPreparation);
            holders.add(holder);
            Object uid = holder.uid;
            SourceInfo sourceTimeline = holder.mediaSource.timeline;
            snapshots.add(index, new PendingSource(sourceTimeline, uid));
        }
        // The cloned shuffle order, with one entry per new holder, is stored back on the player
        // before the timeline is built from it.
        ShuffleOrder shuffleOrder = exoPlayerImpl.shuffleOrder = exoPlayerImpl.shuffleOrder.cloneAndInsert(holders.size());
        ConcatenatedTimeline timeline = new ConcatenatedTimeline(snapshots, shuffleOrder);
        boolean timelineEmpty = timeline.isEmpty();
        int windowCount = timeline.windowCount;
        if (!timelineEmpty && -1 >= windowCount) {
            throw new EmptyTimelineException();
        }
        int firstWindowIndex = timeline.getFirstWindowIndex(false);
        PlaybackInfo maskedInfo = exoPlayerImpl.maskTimelineAndPosition(exoPlayerImpl.playbackInfo, timeline, exoPlayerImpl.getPeriodPositionOrMaskWindowPosition(timeline, firstWindowIndex, -9223372036854775807L));
        int playbackState = maskedInfo.playbackState;
        // A masked state of 1 is kept. Otherwise, when there is a first window, the state becomes
        // 2 if the timeline is non-empty and the index is below windowCount, and 4 if not. For
        // example, one source with windowCount 1 and firstWindowIndex 0 gives state 2.
        if (firstWindowIndex != -1 && playbackState != 1) {
            if (!timeline.isEmpty() && firstWindowIndex < windowCount) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        PlaybackInfo newPlaybackInfo = maskedInfo.copyWithPlaybackState(playbackState);
        // Converts the same sentinel start position that was passed for the masked window position
        // above.
        long startPositionUs = Util.msToUs(-9223372036854775807L);
        ShuffleOrder currentShuffleOrder = exoPlayerImpl.shuffleOrder;
        // The playlist update goes to the internal player's thread as message 17 before
        // updatePlaybackInfo publishes the masked info on this thread.
        exoPlayerImpl.internalPlayer.messageHandler.obtainMessage(17, new MediaSourceListUpdate(holders, currentShuffleOrder, firstWindowIndex, startPositionUs)).sendToTarget();
        // The discontinuity flag is true only when the period uid changes and the old timeline was
        // non-empty, so the first play on a fresh player passes false.
        exoPlayerImpl.updatePlaybackInfo(newPlaybackInfo, 0, 1, !exoPlayerImpl.playbackInfo.mediaPeriodId.periodUid.equals(newPlaybackInfo.mediaPeriodId.periodUid) && !exoPlayerImpl.playbackInfo.timeline.isEmpty(), 4, exoPlayerImpl.getCurrentPositionUsInternal(newPlaybackInfo));

        // Prepare the player
        ExoPlayerImpl preparedPlayer = this.player;
        preparedPlayer.verifyApplicationThread();
        boolean playWhenReady = preparedPlayer.getPlayWhenReady();
        // The focus manager sees the current play-when-ready value. The second argument is 2 only
        // when playWhenReady is true and the returned command is not 1; for example, playWhenReady
        // false gives 1.
        int playerCommand = preparedPlayer.audioFocusManager.updateAudioFocus(2, playWhenReady);
        preparedPlayer.updatePlayWhenReady(playerCommand, playWhenReady && playerCommand != 1 ? 2 : 1, playWhenReady);
        PlaybackInfo currentInfo = preparedPlayer.playbackInfo;
        // Preparation happens only from state 1, the state onPlayerStateChanged reports as IDLE.
        // It clears the previous error and moves to 4 for an empty timeline or 2 otherwise, and a
        // player in any other state is not prepared again.
        if (currentInfo.playbackState == 1) {
            PlaybackInfo clearedInfo = currentInfo.copyWithPlaybackError(null);
            PlaybackInfo preparingInfo = clearedInfo.copyWithPlaybackState(clearedInfo.timeline.isEmpty() ? 4 : 2);
            preparedPlayer.pendingOperationAcks++;
            MessageHandler internalHandler = preparedPlayer.internalPlayer.messageHandler;
            // The prepare request is message 0 of the internal handler, wrapped in a pooled system
            // message and sent after the acknowledgement count is raised.
            HandlerMessage message = MessageHandler.obtainSystemMessage();
            message.message = internalHandler.handler.obtainMessage(0);
            message.sendToTarget();
            preparedPlayer.updatePlaybackInfo(preparingInfo, 1, 1, false, 5, -9223372036854775807L);
        }
        // Playback is requested only after preparation, so the focus update above saw the previous
        // play-when-ready value, for example false after releaseResources.
        this.player.setPlayWhenReady(true);
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Every bind receives the same binder instance, created with this service.
        return this.binder;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        getResources().getString(R.string.app_name);
        getResources().getString(R.string.live_broadcast);
        this.started = false;
        // Focus requests ask for full gain, refuse delayed gain and set pause-when-ducked, so the
        // system does not duck automatically and audioFocusListener receives the change instead.
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        this.audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(this.audioFocusListener).setAcceptsDelayedFocusGain(false)
                .setWillPauseWhenDucked(true).setAudioAttributes(audioAttributes).build();
        this.audioManager = (AudioManager) getSystemService("audio");
        this.notifier = new ServiceNotifier(this);
        // The lock is only created here; play() acquires it and releaseResources releases it.
        this.wifiLock = ((WifiManager) getApplicationContext().getSystemService("wifi")).createWifiLock(WifiManager.WIFI_MODE_FULL, "mcScPAmpLock");
        String simpleName = getClass().getSimpleName();
        // versionName stays "?" when the package lookup fails, because the exception is swallowed.
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String release = Build.VERSION.RELEASE;
        // The addLength calls presize the builder from the simple name length plus 38, then add
        // the lengths of versionName and release; for example, a 12-character class name starts at
        // 50 before those lengths are added.
        String userAgent = StringUtil.finish(StringUtil.builderOf(StringUtil.addLength(release, StringUtil.addLength(versionName, simpleName.length() + 38)), simpleName, "/", versionName,
                " (Linux;Android "), release, ") ExoPlayerLib/2.17.1");
        this.session = new SessionWrapper(this, userAgent);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo_russia_24new);
        // onStartCommand drives playback through these transport controls and does not call play()
        // directly.
        this.controls = ((SessionApi) this.session.holder.impl).getControls();
        SessionWrapper sessionWrapper = this.session;
        // The initial metadata has an empty artist, album and title and uses the decoded logo as
        // album art.
        ObjectWrapper objectWrapper = new ObjectWrapper(1, 0);
        objectWrapper.putString("android.media.metadata.ARTIST", "");
        objectWrapper.putString("android.media.metadata.ALBUM", "");
        objectWrapper.putString("android.media.metadata.TITLE", "");
        objectWrapper.putBitmap("android.media.metadata.ALBUM_ART", logo);
        sessionWrapper.setMetadata(new MediaMetadataCompat((Bundle) objectWrapper.value));
        SessionCore sessionCore = this.session.session;
        SessionCallback sessionCallback = this.sessionCallback;
        if (sessionCallback == null) {
            sessionCore.setCallback(null, null);
        } else {
            // new Handler() binds to the looper of the calling thread, which is the main thread in
            // onCreate, so session callbacks arrive there.
            sessionCore.setCallback(sessionCallback, new Handler());
        }
        this.callMonitor = new CallMonitor(this);
        // From API 31 a Timer runs PhoneStateTask right away and then every 3000 ms, while older
        // versions register the legacy listener for call-state changes.
        if (!this.phoneListenerRegistered) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService("phone");
            if (Build.VERSION.SDK_INT >= 31) {
                new Timer().schedule(new PhoneStateTask(this, telephonyManager), 0L, 3000L);
            } else {
                telephonyManager.listen(this.legacyPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
                this.phoneListenerRegistered = true;
            }
        }
        this.session.setActive(true);
        // Lazy preparation must be set before the builder is marked built; checkState throws if
        // the builder was already used, and marking it built blocks reuse.
        ExoPlayerBuilder exoPlayerBuilder = new ExoPlayerBuilder(this);
        Assertions.checkState(!exoPlayerBuilder.built);
        exoPlayerBuilder.useLazyPreparation = true;
        Assertions.checkState(!exoPlayerBuilder.built);
        exoPlayerBuilder.built = true;
        ExoPlayerImpl exoPlayerImpl = new ExoPlayerImpl(exoPlayerBuilder);
        this.player = exoPlayerImpl;
        // The status is set before the listener is added, so the comparisons in isPlaying and
        // onUnbind never see null once onCreate has finished.
        this.playbackStatus = "PlaybackStatus_IDLE";
        exoPlayerImpl.addListener(this);
    }

    @Override // android.app.Service
    public final void onDestroy() {
        // Teardown order: pause and drop the Wi-Fi lock, release the player's internals, leave the
        // foreground, release the media session, then end the process.
        releaseResources();
        ExoPlayerImpl exoPlayerImpl = this.player;
        exoPlayerImpl.getClass();
        // The identity hash in hex identifies this player instance in the release log line.
        String playerId = Integer.toHexString(System.identityHashCode(exoPlayerImpl));
        String deviceInfo = Util.DEVICE_DEBUG_INFO;
        String registeredModules;
        synchronized (PlayerRegistry.class) {
            registeredModules = PlayerRegistry.registeredModules;
        }
        // The builder is presized as 36 plus the lengths of the id, the device info and the module
        // list.
        Log.i("ExoPlayerImpl",
                StringUtil.builderOf(StringUtil.addLength(registeredModules, StringUtil.addLength(deviceInfo, StringUtil.addLength(playerId, 36))), "Release ", playerId, " [ExoPlayerLib/2.17.1] [", deviceInfo)
                .append("] [").append(registeredModules).append("]").toString());
        exoPlayerImpl.verifyApplicationThread();
        // The player's AudioTrack is released here only below SDK 21.
        if (Util.SDK_INT < 21) {
            AudioTrack audioTrack = exoPlayerImpl.audioTrack;
            if (audioTrack != null) {
                audioTrack.release();
                exoPlayerImpl.audioTrack = null;
            }
        }
        // Failures while unregistering the volume receiver are logged and ignored, and the
        // receiver field is cleared either way.
        exoPlayerImpl.wakeLockHolder.setEnabled(false);
        StreamVolumeManager streamVolumeManager = exoPlayerImpl.volumeManager;
        VolumeReceiver receiver = streamVolumeManager.receiver;
        if (receiver != null) {
            try {
                streamVolumeManager.context.unregisterReceiver(receiver);
            } catch (RuntimeException e) {
                Logger.error("StreamVolumeManager", "Error unregistering stream volume receiver", e);
            }
            streamVolumeManager.receiver = null;
        }
        exoPlayerImpl.wifiLockHolder.setEnabled(false);
        exoPlayerImpl.powerLockHolder.setEnabled(false);
        AudioFocusManager audioFocusManager = exoPlayerImpl.audioFocusManager;
        // The listener is cleared before release so that the focus manager has no listener left
        // once it is released.
        audioFocusManager.listener = null;
        audioFocusManager.release();
        InternalPlayer internalPlayer = exoPlayerImpl.internalPlayer;
        boolean released;
        synchronized (internalPlayer) {
            // Waits at most internalPlayer.timeout for the playback thread to confirm release.
            // released is true when it was already released or its thread has ended. Event 10 is
            // sent only when the wait ran out without release.
            if (!internalPlayer.released && internalPlayer.playbackThread.isAlive()) {
                internalPlayer.messageHandler.sendEmptyMessage(7);
                internalPlayer.waitFor(new StateSupplier(4, internalPlayer), internalPlayer.timeout);
                released = internalPlayer.released;
            } else {
                released = true;
            }
        }
        if (!released) {
            exoPlayerImpl.listeners.sendEvent(10, new BundleDispatcher(3));
        }
        // Listeners are released and pending handler callbacks dropped before the analytics
        // collector is detached; the cast assumes the meter is a DefaultBandwidthMeter.
        exoPlayerImpl.listeners.release();
        exoPlayerImpl.handlerWrapper.handler.removeCallbacksAndMessages(null);
        BandwidthMeter bandwidthMeter = exoPlayerImpl.bandwidthMeter;
        AnalyticsCollector analyticsCollector = exoPlayerImpl.analyticsCollector;
        ((DefaultBandwidthMeter) bandwidthMeter).eventDispatcher.removeListener(analyticsCollector);
        // Playback info is reset to state 1, with the loading period set to the current one, the
        // buffered position set to the current position and the total buffered duration set to
        // zero.
        PlaybackInfo copyWithPlaybackState = exoPlayerImpl.playbackInfo.copyWithPlaybackState(1);
        exoPlayerImpl.playbackInfo = copyWithPlaybackState;
        PlaybackInfo loadingInfo = copyWithPlaybackState.copyWithLoadingMediaPeriodId(copyWithPlaybackState.mediaPeriodId);
        exoPlayerImpl.playbackInfo = loadingInfo;
        loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
        exoPlayerImpl.playbackInfo.totalBufferedDurationUs = 0L;
        DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) exoPlayerImpl.analyticsCollector;
        MessageHandler messageHandler = defaultAnalyticsCollector.messageHandler;
        // checkNotNull throws if the collector has no handler; otherwise the collector's release
        // runs later on that handler.
        Assertions.checkNotNull(messageHandler);
        DeferredRunnable deferredRunnable = new DeferredRunnable(6, defaultAnalyticsCollector);
        Handler handler = messageHandler.handler;
        handler.post(deferredRunnable);
        Surface surface = exoPlayerImpl.surface;
        if (surface != null) {
            surface.release();
            exoPlayerImpl.surface = null;
        }
        // Removing the listener keeps any late player events from reaching this service.
        this.player.removeListener(this);
        ((RadioService) this.notifier.service).stopForeground(true);
        SessionWrapper sessionWrapper = this.session;
        SessionCore sessionCore = sessionWrapper.session;
        // The session is marked destroyed and its token killed before the platform MediaSession is
        // released.
        sessionCore.destroyed = true;
        sessionCore.token.kill();
        // Only on SDK 27, reflection clears pending messages on the MediaSession's mCallback
        // handler; any exception there is logged as a warning and teardown continues.
        if (Build.VERSION.SDK_INT == 27) {
            try {
                Field declaredField = sessionCore.mediaSession.getClass().getDeclaredField("mCallback");
                declaredField.setAccessible(true);
                Handler handler2 = (Handler) declaredField.get(sessionCore.mediaSession);
                if (handler2 != null) {
                    handler2.removeCallbacksAndMessages(null);
                }
            } catch (Exception e2) {
                Log.w("MediaSessionCompat", "Exception happened while accessing MediaSession.mCallback.", e2);
            }
        }
        MediaSession mediaSession = sessionCore.mediaSession;
        mediaSession.setCallback(null);
        mediaSession.release();
        // Ends the whole process, not only this service.
        System.exit(0);
        super.onDestroy();
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // While the last reported state is 2, every change of isPlaying posts a PlaybackWatchdog
        // that runs 10000 ms later on the current thread's looper, so several can be queued.
        if (this.playerState == 2) {
            Handler handler = new Handler();
            handler.postDelayed(new PlaybackWatchdog(this, 13, handler), 10000L);
        }
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        // The title is stored and broadcast, while the session metadata receives a fixed artist
        // and an empty title. The notification is refreshed with the current status.
        this.currentTitle = (String) mediaMetadata.title;
        SessionWrapper sessionWrapper = this.session;
        ObjectWrapper objectWrapper = new ObjectWrapper(1, 0);
        objectWrapper.putString("android.media.metadata.ARTIST", "Прямой эфир");
        objectWrapper.putString("android.media.metadata.TITLE", "");
        sessionWrapper.setMetadata(new MediaMetadataCompat((Bundle) objectWrapper.value));
        this.notifier.update(this.playbackStatus);
        System.out.println(this.currentTitle);
        Intent intent = new Intent("filter_string");
        intent.putExtra("key", this.currentTitle);
        LocalBroadcastHub localBroadcastInstance;
        // The hub is created lazily, once, under its lock and with the application context.
        synchronized (LocalBroadcastHub.lock) {
            if (LocalBroadcastHub.instance == null) {
                LocalBroadcastHub.instance = new LocalBroadcastHub(getApplicationContext());
            }
            localBroadcastInstance = LocalBroadcastHub.instance;
        }
        synchronized (localBroadcastInstance.receiversLock) {
            String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(localBroadcastInstance.context.getContentResolver());
            String scheme = intent.getScheme();
            // FLAG_DEBUG_LOG_RESOLUTION turns on the verbose matching logs below.
            boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + resolveTypeIfNeeded + " scheme " + scheme + " of intent " + intent);
            }
            // Receivers are looked up by action, and nothing is delivered if none are registered
            // for "filter_string".
            ArrayList arrayList = (ArrayList) localBroadcastInstance.actionReceivers.get(intent.getAction());
            if (arrayList != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + arrayList);
                }
                for (Object entry : arrayList) {
                    RecordCheck.check(entry);
                    LocalBroadcastHub.ReceiverRecord record = (LocalBroadcastHub.ReceiverRecord) entry;
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + record.filter);
                    }
                    // A matching receiver gets the intent later on the main thread, as a local broadcast does.
                    if (record.filter.match(intent.getAction(), resolveTypeIfNeeded, scheme, intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                        new Handler(localBroadcastInstance.context.getMainLooper()).post(() -> record.receiver.onReceive(localBroadcastInstance.context, intent));
                    }
                }
            }
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlayerError(PlaybackError playbackError) {
        // Every error is posted to the event bus and then retried at once with the stored URL,
        // before the code is examined; the code is only printed, and codes not listed print
        // nothing.
        EventBus.getDefault().post("PlaybackStatus_ERROR");
        String url = this.streamUrl;
        if (url != null) {
            play(url);
        }
        int errorCode = playbackError.errorCode;
        if (errorCode == 1003) {
            System.out.println("ERROR_CODE_TIMEOUT");
            return;
        }
        if (errorCode == 2001) {
            System.out.println("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED");
            return;
        }
        if (errorCode == 2002) {
            System.out.println("ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT");
            return;
        }
        if (errorCode == 2004) {
            System.out.println("ERROR_CODE_IO_BAD_HTTP_STATUS");
            return;
        }
        if (errorCode == 1000000) {
            System.out.println("CUSTOM_ERROR_CODE_BASE");
        } else if (errorCode == 6003) {
            System.out.println("ERROR_CODE_DRM_CONTENT_ERROR");
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Mapping: 1 gives IDLE, 2 gives LOADING, 3 gives PLAYING or PAUSED depending on
        // playWhenReady, 4 gives STOPPED, and any other value gives IDLE. For example, (true, 3)
        // gives PLAYING.
        this.playerState = playbackState;
        if (playbackState != 1) {
            if (playbackState != 2) {
                if (playbackState == 3) {
                    this.playbackStatus = playWhenReady ? "PlaybackStatus_PLAYING" : "PlaybackStatus_PAUSED";
                } else if (playbackState != 4) {
                    this.playbackStatus = "PlaybackStatus_IDLE";
                } else {
                    this.playbackStatus = "PlaybackStatus_STOPPED";
                }
            } else {
                this.playbackStatus = "PlaybackStatus_LOADING";
            }
        } else {
            this.playbackStatus = "PlaybackStatus_IDLE";
        }
        // The notification is not refreshed for IDLE, but the event bus receives every status,
        // IDLE included.
        if (!this.playbackStatus.equals("PlaybackStatus_IDLE")) {
            this.notifier.update(this.playbackStatus);
        }
        EventBus.getDefault().post(this.playbackStatus);
    }

    @Override // android.app.Service
    public final void onRebind(Intent intent) {
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        SessionWrapper sessionWrapper = this.session;
        // A media button intent with a key extra is passed to the session; a null key event throws
        // an IllegalArgumentException.
        if (sessionWrapper != null && "android.intent.action.MEDIA_BUTTON".equals(intent.getAction()) && intent.hasExtra("android.intent.extra.KEY_EVENT")) {
            KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            SessionHolder sessionHolder = sessionWrapper.holder;
            if (keyEvent == null) {
                sessionHolder.getClass();
                throw new IllegalArgumentException("KeyEvent may not be null");
            }
            ((SessionApi) sessionHolder.impl).dispatchMediaButton(keyEvent);
        }
        // Actions are compared without regard to case, and any other action, a media button one
        // included, matches none of these branches.
        if (action.equalsIgnoreCase("com.quavovan.russia24radio.player.ACTION_PLAY")) {
            this.controls.play();
        } else if (action.equalsIgnoreCase("com.quavovan.russia24radio.player.ACTION_PAUSE")) {
            this.controls.pause();
        } else if (action.equalsIgnoreCase("com.quavovan.russia24radio.player.ACTION_STOP")) {
            this.controls.stop();
        }
        // The service is not recreated with a null intent after being killed.
        return START_NOT_STICKY;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override // android.app.Service
    public final boolean onUnbind(Intent intent) {
        // When nothing is playing at unbind, the service stops itself; otherwise it keeps running.
        // The base Service's onUnbind returns false, so onRebind is not called on a later bind.
        if (this.playbackStatus.equals("PlaybackStatus_IDLE")) {
            stopSelf();
        }
        return super.onUnbind(intent);
    }
}
