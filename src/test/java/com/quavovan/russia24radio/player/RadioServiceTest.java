/*
 * Drives a Robolectric-created RadioService against a local HTTP server that serves HLS playlists,
 * and checks the status strings the service keeps in playbackStatus and posts on the event bus.
 * setUp starts the server on a free port and registers this test as a String subscriber on the
 * default EventBus, so onStatus records every posted status. It then creates the service. tearDown
 * releases any stalled handler, stops the server, and removes both the subscription and the shared
 * LocalBroadcastHub so the next test starts clear. Loading happens off the main thread, so tests
 * wait with await, which keeps draining the main looper until a condition holds or ten seconds
 * pass.
 */
package com.quavovan.russia24radio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.shared.ListenerMethod;
import broadcast.LocalBroadcastHub;
import eventbus.EventBus;
import exoplayer.PlaybackError;
import exoplayer.PlayerListener;
import radio.RadioConnection;

@RunWith(RobolectricTestRunner.class)
public class RadioServiceTest {
    /**
     * A one-segment live playlist; the text after the comma in EXTINF is the title that
     * streamTitleReachesSessionMetadata expects to see as the stream title.
     */
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,Новости часа\nseg1.aac\n";

    /**
     * Statuses arrive on the posting thread and User-Agents on server threads, while the test
     * thread reads both, hence the copy-on-write lists.
     */
    private final List<String> statuses = new CopyOnWriteArrayList<>();
    private final List<String> userAgents = new CopyOnWriteArrayList<>();
    /**
     * Counts requests for /stall.m3u8; the watchdog test waits for it to reach 1 and then 2.
     */
    private final AtomicInteger stalledRequests = new AtomicInteger();
    /**
     * Holds every /stall.m3u8 response until counted down or until 20 seconds pass; tearDown
     * counts it down so no server thread stays blocked.
     */
    private final CountDownLatch stallRelease = new CountDownLatch(1);
    private HttpServer server;
    private String base;
    private ServiceController<RadioService> controller;
    private RadioService service;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS choose a free port; base is built from the bound port once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/live.m3u8", PLAYLIST);
        // A header-only playlist with no segments, used as one of the failing inputs.
        serve("/empty.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
        server.createContext("/stall.m3u8", exchange -> {
            stalledRequests.incrementAndGet();
            try {
                // Blocking here keeps the request in flight, so the player stays in LOADING until
                // the latch opens.
                stallRelease.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = PLAYLIST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // With no executor set, HttpServer handles exchanges on its single dispatcher thread, so a
        // blocked stall handler would hold up every other path; a cached pool avoids that.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // POSTING mode runs onStatus on whichever thread posts, so statuses are recorded without
        // going through the main looper.
        EventBus.getDefault().subscribe(this, new ListenerMethod(getClass().getMethod("onStatus", String.class), String.class, ThreadMode.POSTING, 0, false));
        // create() runs only onCreate; start commands and binds are left to the individual tests.
        controller = Robolectric.buildService(RadioService.class).create();
        service = controller.get();
    }

    @After
    public void tearDown() {
        // Counted down before stop(0) so that a handler still waiting on the latch can return.
        stallRelease.countDown();
        server.stop(0);
        EventBus bus = EventBus.getDefault();
        // Removes this instance from the bus's maps; without this, old test instances would keep
        // receiving statuses from later tests.
        bus.subscriptionsByEventType.get(String.class).removeIf(subscription -> subscription.target == this);
        bus.typesBySubscriber.remove(this);
        // Clears the hub singleton that streamTitleReachesSessionMetadata installs.
        LocalBroadcastHub.instance = null;
    }

    /**
     * Must stay public because setUp looks it up by name with getMethod.
     */
    public void onStatus(String status) {
        statuses.add(status);
    }

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            // Records each request's User-Agent header so tests can check what the player sent.
            userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    // Runs the main looper until the condition holds; the player loads on its own thread.
    private void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The failure message includes every status seen so far, which shows where playback
            // got stuck.
            assertTrue("timed out; statuses " + statuses, System.currentTimeMillis() < end);
            // idle runs the tasks posted to the main thread, and the short sleep gives the loading
            // thread time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void awaitStatus(String status) throws InterruptedException {
        // Reads the service's current field rather than the event list, so it reflects the latest
        // state and not an earlier one.
        await(() -> status.equals(service.playbackStatus));
    }

    private void playLive() throws InterruptedException {
        service.play(base + "/live.m3u8");
        awaitStatus("PlaybackStatus_PLAYING");
    }

    @Test
    public void playLoadsThenPlaysAndReleaseResourcesPauses() throws Exception {
        playLive();
        // LOADING must be posted before PLAYING.
        assertTrue(statuses.indexOf("PlaybackStatus_LOADING") < statuses.indexOf("PlaybackStatus_PLAYING"));
        // The first request to the server must carry the player's User-Agent suffix.
        assertTrue(userAgents.get(0).endsWith("(Linux;Android) ExoPlayerLib/2.17.1"));
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        service.releaseResources();
        // releaseResources must leave PAUSED as the last posted status and take the service out of
        // the foreground.
        assertEquals("PlaybackStatus_PAUSED", statuses.get(statuses.size() - 1));
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void playerErrorsAreReportedAndPlayAgain() throws Exception {
        int deadPort;
        // Binding a socket and then closing it yields a port with nothing listening, so connecting
        // to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        List<Integer> errorCodes = new CopyOnWriteArrayList<>();
        // Collects the error codes the service's player reports for each failing URL.
        service.player.addListener(new PlayerListener() {
            @Override
            public void onPlayerError(PlaybackError error) {
                errorCodes.add(error.errorCode);
            }
        });
        String[] urls = {"http://127.0.0.1:" + deadPort + "/live.m3u8", base + "/missing.m3u8", base + "/empty.m3u8"};
        // codes[i] is the error code expected for urls[i]: a port with no listener, a path the
        // server has no context for, and a playlist without segments.
        int[] codes = {2001, 2004, 3002};
        for (int i = 0; i < urls.length; i++) {
            // Cleared on each pass so the ERROR check only sees the statuses for that URL.
            statuses.clear();
            int code = codes[i];
            service.play(urls[i]);
            // The test waits on the error code rather than the status, because after ERROR the
            // status moves straight back to LOADING.
            await(() -> errorCodes.contains(code));
            assertTrue(statuses.contains("PlaybackStatus_ERROR"));
            // The error starts the same URL again.
            assertEquals("PlaybackStatus_LOADING", service.playbackStatus);
            assertEquals(urls[i], service.streamUrl);
        }
    }

    @Test
    public void pauseAndPlayIntentsAndMediaButtonsReachTheSessionCallback() throws Exception {
        playLive();
        // Start ids 1 to 5 increase, as they would for separate startService calls.
        controller.withIntent(new Intent("com.quavovan.russia24radio.player.ACTION_PAUSE")).startCommand(0, 1);
        awaitStatus("PlaybackStatus_PAUSED");
        controller.withIntent(new Intent("com.quavovan.russia24radio.player.ACTION_PLAY")).startCommand(0, 2);
        awaitStatus("PlaybackStatus_PLAYING");
        // A single MEDIA_BUTTON intent is reused, and each step replaces its KeyEvent extra.
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
        controller.withIntent(button).startCommand(0, 3);
        awaitStatus("PlaybackStatus_PAUSED");
        button.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
        controller.withIntent(button).startCommand(0, 4);
        awaitStatus("PlaybackStatus_PLAYING");
        // A headset's toggle key pauses while playing.
        button.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        controller.withIntent(button).startCommand(0, 5);
        awaitStatus("PlaybackStatus_PAUSED");
    }

    @Test
    public void transientFocusLossPausesUntilFocusReturns() throws Exception {
        playLive();
        // Takes the focus listener from the last audio-focus request made by the service while
        // starting playback.
        AudioManager.OnAudioFocusChangeListener listener = shadowOf((AudioManager) service.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // Transient loss pauses at once; the assertion runs without waiting.
        assertEquals("PlaybackStatus_PAUSED", service.playbackStatus);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        awaitStatus("PlaybackStatus_PLAYING");

        // After a permanent loss, a later gain does not resume playback, unlike the transient case
        // above.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals("PlaybackStatus_PAUSED", service.playbackStatus);
    }

    @Test
    public void callPausesAndResumesOnlyWithAfterCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission lets the service watch the call state. The preference file name is the
        // default one that PreferenceManager uses, and commit() writes it synchronously before
        // playback starts.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putBoolean("AfterCall", true).commit();
        playLive();
        // A ringing call pauses playback, and going back to idle resumes it because AfterCall is
        // true.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        awaitStatus("PlaybackStatus_PAUSED");
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        awaitStatus("PlaybackStatus_PLAYING");

        // With AfterCall off, an off-hook call still pauses playback.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putBoolean("AfterCall", false).commit();
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        awaitStatus("PlaybackStatus_PAUSED");
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // This waits until the call monitor clears pausedByCall, which shows that idle was
        // handled. A final idle then runs any posted work before the test checks that playback
        // stayed paused.
        await(() -> !service.callMonitor.pausedByCall);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PlaybackStatus_PAUSED", service.playbackStatus);
    }

    @Test
    public void streamTitleReachesSessionMetadata() throws Exception {
        List<String> titles = new CopyOnWriteArrayList<>();
        // Installs a fresh hub with a receiver placed directly under the "filter_string" action;
        // the title is expected in the "key" extra.
        LocalBroadcastHub.instance = new LocalBroadcastHub(RuntimeEnvironment.getApplication());
        LocalBroadcastHub.instance.actionReceivers.put("filter_string", new ArrayList<>(List.of(new LocalBroadcastHub.ReceiverRecord(
                new IntentFilter("filter_string"), new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        titles.add(intent.getStringExtra("key"));
                    }
                }))));
        playLive();
        await(() -> !titles.isEmpty());
        // Exactly one title broadcast arrives, carrying the playlist segment's title.
        assertEquals(List.of("Новости часа"), titles);
        assertEquals("Новости часа", service.currentTitle);
        // The session metadata keeps fixed text as ARTIST and an empty TITLE; the stream title
        // only reaches currentTitle and the broadcast.
        Bundle metadata = service.session.session.metadata.bundle;
        assertEquals("Прямой эфир", metadata.getCharSequence("android.media.metadata.ARTIST").toString());
        assertEquals("", metadata.getCharSequence("android.media.metadata.TITLE").toString());
    }

    @Test
    public void watchdogPlaysAgainWhenStillLoadingAfterTenSeconds() throws Exception {
        playLive();
        // The switch to the stalled URL starts from a playing state.
        service.play(base + "/stall.m3u8");
        await(() -> stalledRequests.get() == 1);
        // The first request is stuck, so the status is still LOADING when the main looper's clock
        // is moved 10 seconds ahead, which fires the watchdog.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        stallRelease.countDown();
        // Once the latch opens, both the first and the restarted request are answered, and
        // playback reaches PLAYING.
        await(() -> stalledRequests.get() == 2);
        awaitStatus("PlaybackStatus_PLAYING");
    }

    @Test
    public void unbindWhileIdleStopsTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Makes bindService in the shadow application hand the service's own binder to the
        // connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioService.class), service.onBind(null));
        RadioConnection.instance = new RadioConnection(app);
        app.bindService(new Intent(app, RadioService.class), RadioConnection.instance.connection, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        // The connection publishes the bound service in the static RadioConnection.service.
        assertEquals(service, RadioConnection.service);

        playLive();
        controller.unbind();
        // Unbinding while playing must not stop the service.
        assertFalse(shadowOf(service).isStoppedBySelf());

        // A fresh service that never played stops itself when unbound.
        RadioService idle = Robolectric.buildService(RadioService.class).create().unbind().get();
        assertTrue(shadowOf(idle).isStoppedBySelf());
        // Resets the static field so that it does not leak into other tests.
        RadioConnection.service = null;
    }
}
