/*
 * Drives the main radio screen end to end under Robolectric. A local HTTP server serves a
 * one-segment playlist, and the real playback service is bound in place of a system binding. Each
 * test clicks controls, then checks the player status, toasts, dialogs, started intents and saved
 * settings. Playback loads on its own thread, so tests pump the main looper and poll until the
 * service reports the status they wait for. Static connection and update state is cleared before
 * every test so that no test sees another's service or update component.
 */
package com.quavovan.russia24radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.google.android.play.core.appupdate.UpdateComponent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.appupdate.b_2;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.quavovan.russia24radio.player.RadioService;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import core.SettingsStore;
import inject.Provider;
import radio.RadioConnection;
import updates.UpdateContextFactory;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;
    private String url;
    private Application app;
    private RadioService service;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; the real port is read back to build the stream
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/live.m3u8", exchange -> {
            // The playlist names one ten-second segment, which is what the player loads to reach
            // the playing state.
            byte[] body = "#EXTM3U\n#EXTINF:10,\nsegment0.ts\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/live.m3u8";
        app = RuntimeEnvironment.getApplication();
        // Static fields outlive a single test in the same JVM, so they are cleared before the new
        // activity binds.
        RadioConnection.instance = null;
        RadioConnection.service = null;
        // No update component by default; the update test installs its own before starting a
        // second activity.
        b_2.updateComponent = null;
        service = Robolectric.buildService(RadioService.class).create().get();
        // Robolectric hands this service's binder to any bindService call for the service
        // component, so the activity talks to the instance held here.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioService.class), service.onBind(null));
        controller = start(null);
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // onDestroy ends the process (System.exit), so activities are only stopped.
        controller.pause().stop();
        server.stop(0);
    }

    private ActivityController<MainActivity> start(Bundle savedState) {
        // The stream address travels in the url1 extra, the same extra the splash screen fills
        // when it starts this activity.
        Intent intent = new Intent(app, MainActivity.class).putExtra("url1", url);
        ActivityController<MainActivity> started =
                Robolectric.buildActivity(MainActivity.class, intent).create(savedState).start().resume().visible();
        // A zero-duration idle runs tasks already due on the main looper without moving its clock.
        idle(Duration.ZERO);
        return started;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    // Runs the main looper until the condition holds; the player loads on its own thread.
    private void await(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit; the failure message is the service's current status, so a timeout
        // shows where playback stalled.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(service.playbackStatus, System.currentTimeMillis() < end);
            idle(Duration.ZERO);
            // The short real-time sleep lets the player thread make progress between looper runs.
            Thread.sleep(10);
        }
    }

    private void awaitStatus(String status) throws InterruptedException {
        await(() -> status.equals(service.playbackStatus));
    }

    private int playButtonImage() {
        return shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    private void chooseMenuItem(int id) {
        activity.menuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is invoked directly with the item found by id, and the looper
        // then runs whatever that posted.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle(Duration.ZERO);
    }

    private void pickInMinutes(int minutes) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        // Calendar.add carries over the hour and day, so 23:59 plus 2 minutes sets the picker to
        // 00:01.
        activity.timePicker.setHour(time.get(Calendar.HOUR_OF_DAY));
        activity.timePicker.setMinute(time.get(Calendar.MINUTE));
    }

    @Test
    public void playButtonPlaysAndStopsAndStatusEventsDriveTheScreen() throws InterruptedException {
        activity.playPauseButton.performClick();
        // The progress bar shows right after the click, before the player has loaded anything.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        awaitStatus("PlaybackStatus_PLAYING");
        assertEquals(R.drawable.round_pause_circle, playButtonImage());
        assertEquals(View.VISIBLE, activity.soundIcon.getVisibility());
        assertTrue(activity.soundIcon.lottieDrawable.playing);

        activity.playPauseButton.performClick();
        awaitStatus("PlaybackStatus_PAUSED");
        assertEquals(R.drawable.round_play_circle, playButtonImage());
        assertEquals(View.INVISIBLE, activity.soundIcon.getVisibility());
        assertFalse(activity.soundIcon.lottieDrawable.playing);

        // A missing stream: the error is only told, the button keeps its state.
        activity.streamUrl = url.replace("live", "missing");
        activity.playPauseButton.performClick();
        await(() -> activity.getString(R.string.no_stream).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.round_play_circle, playButtonImage());
    }

    @Test
    public void volumeKeysAndButtonsStepSeekBarAndStreamVolume() {
        AudioManager audio = activity.audioManager;
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Pausing and resuming makes the screen read the stream volume again, so the seek bar
        // shows the 5 just set.
        controller.pause().resume();
        assertEquals(5, activity.volumeSeekBar.getProgress());

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        activity.volumePlusButton.performClick();
        // The two upward steps take the volume from 5 to 13, and the two downward steps below
        // bring it back to 5.
        assertEquals(13, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.volumeMinusButton.performClick();
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertEquals(5, activity.volumeSeekBar.getProgress());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void shareDialogSendsTheChosenStoreTextThroughAChooser() {
        activity.shareButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button picks the store-subscription text; a chooser wrapping a send intent
        // with that text must be started.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(Duration.ZERO);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(activity.getString(R.string.text_subscribe_rustore), send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuOpensAboutWithWebsiteAndLikeWithStoreListing() {
        chooseMenuItem(R.id.about);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        about.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(Duration.ZERO);
        // The about dialog's negative button opens the website; only the https scheme is checked.
        assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        chooseMenuItem(R.id.like);
        Intent like = shadowOf(activity).getNextStartedActivity();
        // Like opens the app's store listing through a view intent.
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("market://details?id=com.quavovan.russia24radio", like.getDataString());
    }

    @Test
    public void settingsSwitchIsRefusedWithoutPhonePermissionAndSavedWithIt() {
        chooseMenuItem(R.id.settings);
        Dialog settings = ShadowDialog.getLatestDialog();
        // At first the button offers to grant the phone-state permission.
        assertEquals("предоставить", activity.permissionButton.getText().toString());

        // Turning the switch on without the permission is undone at once, a toast asks for the
        // permission first, and no AfterCall setting is written.
        activity.switchView.setChecked(true);
        assertFalse(activity.switchView.isChecked());
        assertEquals("Сначала предоставьте разрешение", ShadowToast.getTextOfLatestToast());
        assertFalse(new SettingsStore(app).preferences.contains("AfterCall"));

        activity.permissionButton.performClick();
        // Request code 120 is the code the activity expects back in onRequestPermissionsResult.
        assertEquals(120, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Granting in the shadow application and then calling the result callback by hand plays
        // the part of the user accepting the system prompt.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        activity.onRequestPermissionsResult(120, new String[]{"android.permission.READ_PHONE_STATE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("предоставлено", activity.permissionButton.getText().toString());

        activity.switchView.setChecked(true);
        // With the permission held, the switch change is written under AfterCall immediately.
        assertTrue(new SettingsStore(app).preferences.getBoolean("AfterCall", false));

        settings.findViewById(R.id.cancelbottomsheet).performClick();
        assertFalse(settings.isShowing());
        chooseMenuItem(R.id.settings);
        Dialog reopened = ShadowDialog.getLatestDialog();
        // Reopening the sheet reads the stored setting back, so the switch starts checked.
        assertTrue(activity.switchView.isChecked());
        reopened.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(reopened.isShowing());
    }

    @Test
    public void sleepTimerRefusesTheCurrentMinuteCountsDownStopsAndFinishesStoppingPlayback() throws InterruptedException {
        // Picking the current minute must be refused; the loop repeats if the clock rolls into the
        // next minute between reading it and clicking, which would change what was picked.
        int minute;
        do {
            minute = Calendar.getInstance().get(Calendar.MINUTE);
            pickInMinutes(0);
            activity.startButton.performClick();
        } while (minute != Calendar.getInstance().get(Calendar.MINUTE));
        assertEquals(activity.getString(R.string.toast_enter_time), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.remainingTime);

        pickInMinutes(2);
        activity.startButton.performClick();
        assertEquals(activity.getString(R.string.stop), activity.startButton.getText().toString());
        assertEquals(View.VISIBLE, activity.timerActiveDot.getVisibility());
        // The blink starts again each second, so the Timer's thread lives on.
        int blinks = shadowOf(activity.timerActiveDot).getAnimations().size();
        // Two further blink animations show that the timer thread runs in real time, not just on
        // the paused looper clock.
        await(() -> shadowOf(activity.timerActiveDot).getAnimations().size() >= blinks + 2);
        // One more second of looper time updates the countdown; with two minutes picked it reads
        // under ten minutes, hence the 00:0 prefix.
        idle(Duration.ofSeconds(1));
        assertTrue(activity.countdownText.getText().toString().startsWith("Радио выключится через 00:0"));
        Bundle state = new Bundle();
        // An activity started from the saved state also shows Stop, so the running timer survives
        // recreation; resetTimer then ends the recreated activity's countdown before it is
        // stopped.
        controller.saveInstanceState(state);
        ActivityController<MainActivity> recreated = start(state);
        assertEquals(activity.getString(R.string.stop), recreated.get().startButton.getText().toString());
        recreated.get().resetTimer();
        recreated.pause().stop();

        // Clicking Stop on the original timer clears the time, restores the awaiting-playback text
        // and hides the dot.
        activity.startButton.performClick();
        assertEquals(0, activity.remainingTime);
        assertEquals(activity.getString(R.string.awaiting_playback), activity.countdownText.getText().toString());
        assertEquals(View.INVISIBLE, activity.timerActiveDot.getVisibility());
        idle(Duration.ZERO);
        int stoppedBlinks = shadowOf(activity.timerActiveDot).getAnimations().size();
        // After 1.2 seconds of real time no new blink may appear, so the blink loop ended together
        // with the timer.
        Thread.sleep(1200);
        idle(Duration.ZERO);
        assertEquals(stoppedBlinks, shadowOf(activity.timerActiveDot).getAnimations().size());

        // Playback has to be running here so that the timer's expiry can be seen pausing it.
        activity.playPauseButton.performClick();
        awaitStatus("PlaybackStatus_PLAYING");
        pickInMinutes(1);
        activity.startButton.performClick();
        // Advancing the looper clock by a minute lets the picked time pass; the expiry pauses the
        // player, shows the stop toast and resets the timer state.
        idle(Duration.ofMinutes(1));
        awaitStatus("PlaybackStatus_PAUSED");
        assertEquals(activity.getString(R.string.toast_radio_stops), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.remainingTime);
        assertEquals(activity.getString(R.string.start), activity.startButton.getText().toString());
    }

    @Test
    public void backCollapsesTheOpenSheetElseGoesHome() {
        activity.openTimerButton.performClick();
        // While the sheet is open, back collapses it and starts nothing.
        assertTrue(activity.sheetOpen);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheet.state);
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // With the sheet collapsed, back starts the home screen instead of finishing the activity.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rotationSwitchesTheFlexDirection() {
        assertEquals(LinearLayout.VERTICAL, activity.flexboxLayout.getOrientation());
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Landscape lays the flex container out horizontally, and portrait switches it back to
        // vertical.
        controller.configurationChange(config);
        assertEquals(LinearLayout.HORIZONTAL, activity.flexboxLayout.getOrientation());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        assertEquals(LinearLayout.VERTICAL, activity.flexboxLayout.getOrientation());
    }

    @Test
    public void bannerReportsNoAdAndLoadsAgainThirtySecondsAfterResume() {
        // One banner failure is logged right after start; the retry comes 30 seconds later, so the
        // count is still 1 after 29 seconds and 2 after the 30th.
        assertEquals(1, bannerFailures());
        idle(Duration.ofSeconds(29));
        assertEquals(1, bannerFailures());
        idle(Duration.ofSeconds(1));
        assertEquals(2, bannerFailures());
        controller.pause();
        // While paused no retry is made, even after 31 seconds; the resume that follows puts the
        // activity back in the resumed state that tearDown's pause expects.
        idle(Duration.ofSeconds(31));
        assertEquals(2, bannerFailures());
        controller.resume();
    }

    private static long bannerFailures() {
        // Counts log lines under the ad library's tag that report a failed banner load.
        return ShadowLog.getLogsForTag("YandexMobileAds").stream()
                .filter(log -> log.msg.startsWith("Banner not loaded")).count();
    }

    @Test
    public void updateFlowStartsOnlyWhenAnUpdateIsAvailable() {
        // With no update component installed, no update flow is requested.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        controller.pause().stop();

        // The first activity is stopped, then an update is marked available in the store behind
        // the component's manager provider, so the next activity's update check finds it.
        b_2.updateComponent = new UpdateComponent(new UpdateContextFactory(app, 1));
        ((AppUpdateManager) ((Provider) b_2.updateComponent.managerProvider).get()).updateService.store.setUpdateAvailable(true);
        controller = start(null);
        // Request code 127 identifies the update flow's intent-sender request.
        assertEquals(127, shadowOf(controller.get()).getLastIntentSenderRequest().requestCode);
    }
}
