/*
 * Drives the radio's main screen. It binds to RadioService through a static shared RadioConnection
 * on every resume and unbinds on destroy. Between onStart and onStop it receives playback status
 * strings over the event bus and switches the play button, spinner and sound animation to match. A
 * bottom sheet holds a countdown: scheduleFromPicker turns the picked time into milliseconds,
 * startCountdown runs a CountDownTimer plus a one-second java.util.Timer, and resetTimer cancels
 * both and zeroes remainingTime, which onSaveInstanceState keeps across recreation. onCreate also
 * starts analytics, requests app-update info and loads a banner, and onResume posts a delayed task
 * that onPause removes.
 */
package com.quavovan.russia24radio;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.media.session.RoleListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.BannerReloadTask;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActivityInitHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.LibraryException;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.AppUpdateService;
import com.google.android.play.core.appupdate.UpdateComponent;
import com.google.android.play.core.appupdate.b_2;
import com.quavovan.russia24radio.player.RadioService;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;

import core.SettingsStore;
import radio.RadioConnection;

import eventbus.EventBus;
import app.shared.MethodCache;
import org.greenrobot.eventbus.Subscribe;
import app.shared.ListenerMethod;
import app.shared.CacheRegistry;
import app.shared.CacheKey;

import updates.UpdateContextFactory;

import errors.ErrorStatus;

import callbacks.SuccessListener;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;

import inject.TaskHolder;
import binding.UpdateRunnable;

import coordinator.Behavior;
import coordinator.CoordinatorLayoutParams;

import ui.events.ActivityHolder;
import ui.events.AdsInitListener;
import ui.events.AnimationTask;
import ui.events.MainClickListener;
import ui.events.RadioCountdownTimer;
import ui.events.VolumeSeekListener;

import compat.ContextHelper;

import tasks.TaskExecutors;
import tasks.TaskImpl;
import tasks.TaskSource;

public class MainActivity extends AppCompatActivity {

    public boolean sheetOpen;
    public AppUpdateManager appUpdateManager;
    public Timer timer;
    public CountDownTimer countDownTimer;
    public BannerAdView bannerAdView;
    public SettingsStore settingsStore;
    public AdRequest adRequest;

    public FlexboxLayout flexboxLayout;

    public ImageButton volumePlusButton;
    public ImageButton volumeMinusButton;
    public AudioManager audioManager;
    public SeekBar volumeSeekBar;
    public ImageButton playPauseButton;
    public ImageButton shareButton;
    public ImageButton menuButton;
    public ProgressBar progressBar;

    public String streamUrl;


    public LottieAnimationView soundIcon;
    public Switch switchView;
    public Button permissionButton;
    public RadioConnection radioConnection;


    public ImageButton openTimerButton;
    public TextView countdownText;
    public Button startButton;
    /**
     * Countdown time in milliseconds; zero means no countdown is running, which toggleStart and
     * onDestroy rely on to decide whether the timers exist.
     */
    public long remainingTime = 0;
    public BottomSheetBehavior bottomSheet;
    /**
     * Delay in milliseconds before delayedTask runs after onResume.
     */
    public final int resumeDelayMs = 30000;
    /**
     * Recreated on each onResume and removed from handler in onPause, so it runs only after 30
     * seconds of uninterrupted foreground time.
     */
    public BannerReloadTask delayedTask;
    /**
     * Created while the activity is constructed on the main thread, so tasks posted to it run on
     * the main looper.
     */
    public final Handler handler = new Handler();
    public TimePicker timePicker;
    public ImageView timerActiveDot;
    public AlphaAnimation blinkAnimation;
    public static final int INITIAL_STATE = 0;

    public MainActivity() {
        new ActivityInitHelper(3, this);
    }


    /**
     * Volume keys move the seek bar by 4 steps and are consumed, so the system's own volume
     * handling is skipped. ProgressBar clamps the result: progress 2 minus 4 gives 0, and 14 plus
     * 4 with a max of 15 gives 15.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            int currentProgress = volumeSeekBar.getProgress();
            volumeSeekBar.setProgress(currentProgress - 4);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            int currentProgress = volumeSeekBar.getProgress();
            volumeSeekBar.setProgress(currentProgress + 4);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back collapses an expanded sheet; otherwise it opens the home screen instead of
            // finishing, so this activity is not destroyed by Back.
            if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Start/stop button handler: a zero remainingTime starts a countdown from the picker, and any
     * other value cancels the running one.
     */
    public void toggleStart(View view) {
        if (remainingTime == 0) {
            scheduleFromPicker();
        } else {
            resetTimer();
        }
    }

    /**
     * Assumes startCountdown has already created countDownTimer and timer; callers check
     * remainingTime first. Clearing the animation and hiding the dot undo what startCountdown
     * shows.
     */
    public final void resetTimer() {
        countDownTimer.cancel();
        timer.cancel();
        timerActiveDot.clearAnimation();
        timerActiveDot.setVisibility(View.INVISIBLE);
        startButton.setText(R.string.start);
        countdownText.setText(R.string.awaiting_playback);
        remainingTime = 0;
    }

    public final void scheduleFromPicker() {
        if (timePicker == null) return;
        int hour = timePicker.getHour();
        int minute = timePicker.getMinute();

        Date now = new Date();
        // Only hour and minute are replaced below, so the target keeps the current seconds and
        // milliseconds.
        Calendar target = Calendar.getInstance();
        target.setTime(now);
        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, minute);

        // A time already past today moves to tomorrow: at 22:30:15 picking 07:00 gives today
        // 07:00:15, which is earlier, so tomorrow 07:00:15, a duration of 30,600,000 ms.
        if (target.getTime().getTime() < now.getTime()) {
            target.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Only the current minute reaches this: its target equals now to the millisecond, e.g.
        // picking 22:30 at 22:30:15.400 gives 22:30:15.400, so the duration would be zero.
        if (target.getTime().getTime() == now.getTime()) {
            Toast.makeText(this, R.string.toast_enter_time, Toast.LENGTH_LONG).show();
            return;
        }

        // Positive here and at most about one day, since past times were moved forward by one day.
        long duration = target.getTime().getTime() - now.getTime();
        startCountdown(duration);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape lays the flex items in a row, portrait in a column; any other orientation
        // value leaves the current direction.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            flexboxLayout.setFlexDirection(FlexDirection.ROW); // Горизонтальное расположение
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            flexboxLayout.setFlexDirection(FlexDirection.COLUMN); // Вертикальное расположение
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The static instance is created once, with the first activity as its context, and reused
        // after recreation.
        if (RadioConnection.instance == null) {
            RadioConnection.instance = new RadioConnection(this);
        }
        radioConnection = RadioConnection.instance;

        volumeSeekBar = findViewById(R.id.seekbarVolume);
        volumePlusButton = findViewById(R.id.btnvolumeplus);
        volumeMinusButton = findViewById(R.id.btnvolumeminus);
        playPauseButton = findViewById(R.id.playpausebtn);
        shareButton = findViewById(R.id.share);
        menuButton = findViewById(R.id.menu);
        progressBar = findViewById(R.id.progressid);
        soundIcon = findViewById(R.id.soundicon);
        openTimerButton = findViewById(R.id.opentimerbutton);
        timerActiveDot = findViewById(R.id.dot_timer_active);

        // Fades from 0 to 1 over 500 ms and, with one reversed repeat, back to 0, giving one 1000
        // ms blink that matches the 1000 ms period of the timer in startCountdown.
        blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
        blinkAnimation.setDuration(500); // Миганиe
        blinkAnimation.setRepeatCount(1);
        blinkAnimation.setRepeatMode(Animation.REVERSE);

        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws; a missing url1 key just yields null.
        streamUrl = getIntent().getExtras().getString("url1");

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(getApplicationContext(), config);
        // Activity auto-tracking is enabled for the whole application, not only this activity.
        YandexMetrica.enableActivityAutoTracking(this.getApplication());

        // Obtain the shared update component and request the update info for this package
        Context applicationContext = getApplicationContext();
        UpdateComponent component;
        // Lazily creates the process-wide update component under a lock on b_2.class so concurrent
        // callers share one instance; the factory gets the application context when there is one,
        // otherwise the given context.
        synchronized (b_2.class) {
            if (b_2.updateComponent == null) {
                Context appContext = applicationContext.getApplicationContext();
                UpdateContextFactory contextFactory = new UpdateContextFactory(
                        appContext != null ? appContext : applicationContext, 1);
                b_2.updateComponent = new UpdateComponent(contextFactory);
            }
            component = b_2.updateComponent;
        }
        appUpdateManager = (AppUpdateManager) component.managerProvider.get();
        String packageName = appUpdateManager.context.getPackageName();
        RoleListener logger = AppUpdateService.logger;
        AppUpdateService updateService = appUpdateManager.updateService;
        TaskHolder serviceConnection = updateService.connection;
        TaskImpl appUpdateInfoTask;
        // With no service connection the task is failed immediately with code -9 instead of being
        // queued. The error is logged only when PlayCore error logging is enabled.
        if (serviceConnection == null) {
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", RoleListener.format((String) logger.target, "onError(%d)", args));
            }
            ErrorStatus error = new ErrorStatus(-9);
            appUpdateInfoTask = new TaskImpl();
            appUpdateInfoTask.setException(error);
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            TaskSource taskSource = new TaskSource();
            // Two UpdateRunnable layers pair the service, package name and taskSource with the
            // connection; the outer one is posted to the connection's handler, so the task
            // completes asynchronously rather than before onCreate returns.
            UpdateRunnable request = new UpdateRunnable(updateService, taskSource, packageName, taskSource);
            UpdateRunnable runnable = new UpdateRunnable(serviceConnection, taskSource, taskSource, request);
            serviceConnection.getHandler().post(runnable);
            appUpdateInfoTask = taskSource.task;
        }
        // Only a success listener is attached, so the -9 failure above and any later failure
        // produce no callback in this activity; success is delivered on the main thread.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SuccessListener(11, this));

        MobileAds.initialize(this, new AdsInitListener(this));

        bannerAdView = findViewById(R.id.banner);
        bannerAdView.setAdUnitId("YOUR_AD_UNIT_ID");
        bannerAdView.setAdSize(BannerAdSize.inlineSize(getApplicationContext(), 400, 240));

        adRequest = new AdRequest.Builder().build();
        bannerAdView.setBannerAdEventListener(new RoleListener(29, this));

        bannerAdView.loadAd(adRequest);

        ConstraintLayout bottomsheet = findViewById(R.id.bottom_timer);
        ImageButton cancelsheet = findViewById(R.id.cancelbottomsheet);
        sheetOpen = false;

        // Resolves the sheet's behavior from its CoordinatorLayout params; a wrong layout fails
        // fast with IllegalArgumentException here rather than leaving bottomSheet null for
        // onKeyDown.
        ViewGroup.LayoutParams params = bottomsheet.getLayoutParams();
        if (params instanceof CoordinatorLayoutParams) {
            Behavior behavior = ((CoordinatorLayoutParams) params).behavior;
            if (behavior instanceof BottomSheetBehavior) {
                bottomSheet = (BottomSheetBehavior) behavior;
            } else {
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            }
        } else {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }

        ActivityHolder sheetCallback = new ActivityHolder(this);
        ArrayList sheetCallbacks = bottomSheet.callbacks;
        // The contains check keeps this callback from being added to the sheet's callback list
        // twice.
        if (!sheetCallbacks.contains(sheetCallback)) {
            sheetCallbacks.add(sheetCallback);
        }

        cancelsheet.setOnClickListener(new MainClickListener(this, 3));
        openTimerButton.setOnClickListener(new MainClickListener(this, 4));

        countdownText = findViewById(R.id.countdown);
        startButton = findViewById(R.id.timeStartButton);
        timePicker = findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);

        // восстановление сохраненного таймера
        if (savedInstanceState != null) {
            // Resumes a countdown saved by onSaveInstanceState with the milliseconds left;
            // remainingTime is set first, so toggleStart then treats the timer as running. A saved
            // 0 starts nothing.
            remainingTime = savedInstanceState.getLong("REMAINING TIME");
            if (remainingTime > 0) {
                startCountdown(remainingTime);
            }
        }

        startButton.setOnClickListener(new MainClickListener(this, 5));

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The seek bar spans 0 to the music stream's maximum and starts at its current level, so
        // one progress step equals one volume step.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        flexboxLayout = findViewById(R.id.flexbox_layout);


        // Same orientation rule as onConfigurationChanged, applied once for the starting layout.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            flexboxLayout.setFlexDirection(FlexDirection.ROW); // Горизонтальное расположение
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            flexboxLayout.setFlexDirection(FlexDirection.COLUMN); // Вертикальное расположение
        }

        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);

        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        volumePlusButton.setOnClickListener(new MainClickListener(this, 6));
        volumeMinusButton.setOnClickListener(new MainClickListener(this, 7));
        playPauseButton.setOnClickListener(new MainClickListener(this, 0));
        shareButton.setOnClickListener(new MainClickListener(this, 1));
        menuButton.setOnClickListener(new MainClickListener(this, 2));

    }

    @Override
    public final void onDestroy() {
        // The timers exist only after startCountdown, so resetTimer is called only while a
        // countdown is running.
        if (remainingTime != 0) {
            resetTimer();
        }

        // Undoes the bindService made in onResume, using the connection's stored context.
        radioConnection.context.unbindService(radioConnection.connection);
        // System.exit ends the process, so static state such as RadioConnection.instance and the
        // cached subscriber methods start empty on the next launch.
        System.exit(0);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, so a running countdown survives recreation.
        outState.putLong("REMAINING TIME", remainingTime);
    }

    @Override
    public final void onPause() {
        // Cancels the pending delayed task so it cannot run while paused; onResume posts a fresh
        // one.
        handler.removeCallbacks(delayedTask);
        super.onPause();
    }

    /**
     * Starts the update flow at most once per AppUpdateInfo: flowStarted is set before launching,
     * so a second call with the same info does nothing. The result comes back with request code
     * 127, and a failed send is only printed.
     */
    public final void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            AppUpdateOptions options = AppUpdateOptions.defaultOptions();
            if (appUpdateInfo != null && appUpdateInfo.intentFor(options) != null && !appUpdateInfo.flowStarted) {
                appUpdateInfo.flowStarted = true;
                startIntentSenderForResult(appUpdateInfo.intentFor(options).getIntentSender(), 127, null, 0, 0, 0, null);
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-syncs the seek bar because the stream volume may have changed while the activity was
        // in the background.
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        if (RadioConnection.instance == null) {
            RadioConnection.instance = new RadioConnection(this);
        }
        radioConnection = RadioConnection.instance;
        Context context = radioConnection.context;
        // Binds on every resume; BIND_AUTO_CREATE creates RadioService if it is not running yet.
        context.bindService(new Intent(context, RadioService.class), radioConnection.connection,
                Context.BIND_AUTO_CREATE);

        // Reposts the service's current status once it is connected; onStart has already
        // registered this activity, so onEvent receives it when the posted value is a String.
        if (RadioConnection.service != null) {
            EventBus.getDefault().post(RadioConnection.service.playbackStatus);
        }

        // A new task each resume; it runs after resumeDelayMs only if onPause has not removed it
        // first.
        delayedTask = new BannerReloadTask(13, this);

        handler.postDelayed(delayedTask, resumeDelayMs);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 120 is handled. An empty grantResults counts as a denial, and the
        // button is updated only when permissionButton is set.
        if (requestCode == 120) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissionButton != null) {
                    permissionButton.setBackgroundTintList(ContextHelper.getColorStateList(this, R.color.green));
                    permissionButton.setText("предоставлено");
                }
            } else {
                Toast.makeText(this, "Разрешение не предоставлено", Toast.LENGTH_SHORT).show();
                if (permissionButton != null) {
                    permissionButton.setBackgroundTintList(ContextHelper.getColorStateList(this, R.color.red));
                    permissionButton.setText("предоставить");
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registers this activity on the default bus. The @Subscribe methods of each class are
        // found by reflection once and kept in CacheRegistry.classCache, so later starts go
        // straight to subscribing.
        EventBus bus = EventBus.getDefault();
        Class<?> subscriberClass = this.getClass();
        ConcurrentHashMap methodCache = CacheRegistry.classCache;
        List methods = (List) methodCache.get(subscriberClass);
        if (methods == null) {
            // Take a pooled find state, or create a new one
            MethodCache findState;
            obtain:
            {
                // Up to four cleared find states are pooled; one is taken out of its slot under
                // the pool's lock, so two threads never share it.
                synchronized (CacheRegistry.cacheSlots) {
                    for (int i = 0; i < 4; i++) {
                        MethodCache pooled = CacheRegistry.cacheSlots[i];
                        if (pooled != null) {
                            CacheRegistry.cacheSlots[i] = null;
                            findState = pooled;
                            break obtain;
                        }
                    }
                }
                findState = new MethodCache();
            }
            findState.targetClass = subscriberClass;
            findState.initialized = false;
            // Walks from this class up through its superclasses, e.g. MainActivity, then
            // AppCompatActivity and its parents, until a java., javax. or android. class is
            // reached.
            while (findState.targetClass != null) {
                Method[] declaredMethods;
                try {
                    declaredMethods = findState.targetClass.getDeclaredMethods();
                } catch (Throwable e) {
                    // getMethods already includes inherited public methods, so initialized is set
                    // to stop the superclass walk after this pass.
                    declaredMethods = findState.targetClass.getMethods();
                    findState.initialized = true;
                }
                for (Method method : declaredMethods) {
                    int modifiers = method.getModifiers();
                    // public, and neither abstract, static, bridge nor synthetic
                    if ((modifiers & Modifier.PUBLIC) != 0 && (modifiers & 0x1448) == 0) {
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        if (parameterTypes.length == 1) {
                            Subscribe subscribe = method.getAnnotation(Subscribe.class);
                            if (subscribe != null) {
                                Class<?> eventType = parameterTypes[0];
                                boolean add = true;
                                // The first method for an event type is stored directly; on a
                                // second one both go through checkAdd, and the map value is
                                // replaced by findState as a marker so the first method is not
                                // checked again.
                                HashMap anyMethodByEventType = findState.methodsByName;
                                Object existing = anyMethodByEventType.put(eventType, method);
                                if (existing != null) {
                                    if (existing instanceof Method) {
                                        if (!findState.checkAdd((Method) existing, eventType)) {
                                            throw new IllegalStateException();
                                        }
                                        anyMethodByEventType.put(eventType, findState);
                                    }
                                    add = findState.checkAdd(method, eventType);
                                }
                                if (add) {
                                    ThreadMode threadMode = subscribe.threadMode();
                                    // Keeps the annotation's thread mode, priority and sticky flag
                                    // with the method and event type; for onEvent(String) the
                                    // event type is String.
                                    findState.entries.add(new ListenerMethod(method, eventType, threadMode,
                                            subscribe.priority(), subscribe.sticky()));
                                }
                            }
                        }
                    }
                }
                if (findState.initialized) {
                    findState.targetClass = null;
                } else {
                    findState.targetClass = findState.targetClass.getSuperclass();
                    String className = findState.targetClass.getName();
                    if (className.startsWith("java.") || className.startsWith("javax.")
                            || className.startsWith("android.")) {
                        findState.targetClass = null;
                    }
                }
            }
            // Copies the results before the find state is cleared and pooled again; if all four
            // slots are taken it is dropped.
            ArrayList subscriberMethods = new ArrayList<>(findState.entries);
            methods = subscriberMethods;
            findState.entries.clear();
            findState.methodsByName.clear();
            findState.declaringByKey.clear();
            findState.keyBuilder.setLength(0);
            findState.targetClass = null;
            findState.initialized = false;
            // Return the find state to the pool
            synchronized (CacheRegistry.cacheSlots) {
                for (int i = 0; i < 4; i++) {
                    if (CacheRegistry.cacheSlots[i] == null) {
                        CacheRegistry.cacheSlots[i] = findState;
                        break;
                    }
                }
            }
            // A class with no public @Subscribe methods fails registration; MainActivity passes
            // because of onEvent.
            if (subscriberMethods.isEmpty()) {
                throw new LibraryException("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            methodCache.put(subscriberClass, methods);
        }
        // Subscribing under the bus lock makes registering all of this activity's methods one step
        // relative to the removal in onStop.
        synchronized (bus) {
            for (ListenerMethod method : (List<ListenerMethod>) methods) {
                bus.subscribe(this, method);
            }
        }
    }

    @Override
    public final void onStop() {
        // Mirrors onStart: removes every subscription whose target is this activity, so events
        // reach it only between onStart and onStop.
        EventBus bus = EventBus.getDefault();
        synchronized (bus) {
            List subscribedTypes = (List) bus.typesBySubscriber.get(this);
            if (subscribedTypes != null) {
                for (Class<?> eventType : (List<Class<?>>) subscribedTypes) {
                    List subscriptions = (List) bus.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            CacheKey subscription = (CacheKey) subscriptions.get(i);
                            if (subscription.target == this) {
                                // Marked invalid before removal; decrementing i and size after
                                // remove keeps the index on the element that shifted down, e.g.
                                // removing index 0 of [this, other] rechecks index 0, now other.
                                subscription.valid = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                bus.typesBySubscriber.remove(this);
            } else {
                // Reached when onStop runs without a matching registration; it only logs.
                Log.w("EventBus", "Subscriber to unregister was not registered before: " + this.getClass());
            }
        }
        super.onStop();
    }

    @Subscribe
    public void onEvent(String event) {
        // Maps the four status strings to codes; any other String leaves -1 and changes nothing.
        int status = -1;
        switch (event) {
            case "PlaybackStatus_LOADING":
                status = 1;
                break;
            case "PlaybackStatus_PLAYING":
                status = 3;
                break;
            case "PlaybackStatus_PAUSED":
                status = 0;
                break;
            case "PlaybackStatus_ERROR":
                status = 2;
                break;
        }
        switch (status) {
            // Paused shows the play icon, hides the spinner and the sound animation and pauses it;
            // clearing wasAnimatingWhenDetached keeps the view from restarting the animation when
            // reattached.
            case 0:
                playPauseButton.setImageResource(R.drawable.round_play_circle);
                progressBar.setVisibility(View.INVISIBLE);
                soundIcon.setVisibility(View.INVISIBLE);
                soundIcon.wasAnimatingWhenDetached = false;
                soundIcon.lottieDrawable.pauseAnimation();
                break;
            // Loading shows only the spinner; the play/pause icon keeps its previous image.
            case 1:
                progressBar.setVisibility(View.VISIBLE);
                soundIcon.setVisibility(View.INVISIBLE);
                break;
            // Error only shows a toast; the controls keep their last state.
            case 2:
                Toast.makeText(this, R.string.no_stream, Toast.LENGTH_SHORT).show();
                break;
            // Playing shows the pause icon and the animated sound icon, hides the spinner and
            // starts the animation.
            case 3:
                playPauseButton.setImageResource(R.drawable.round_pause_circle);
                progressBar.setVisibility(View.INVISIBLE);
                soundIcon.setVisibility(View.VISIBLE);
                soundIcon.userActionsTaken.add(com.airbnb.lottie.UserActionTaken.PLAY_OPTION);
                soundIcon.lottieDrawable.playAnimation();
                break;
        }
    }

    /**
     * Starts both timers: a java.util.Timer runs AnimationTask at once and then every 1000 ms on
     * its own background thread, and RadioCountdownTimer counts down duration milliseconds. Both
     * are kept in fields so resetTimer can cancel them.
     */
    public final void startCountdown(long duration) {
        startButton.setText(R.string.stop);
        timerActiveDot.setVisibility(View.VISIBLE);

        timer = new Timer();
        AnimationTask blinkTimerTask = new AnimationTask(0, this);
        timer.scheduleAtFixedRate(blinkTimerTask, 0, 1000);

        CountDownTimer countDownTimer = new RadioCountdownTimer(this, duration);
        // start() returns the same timer, which is the one resetTimer later cancels.
        this.countDownTimer = countDownTimer.start();
    }
}
