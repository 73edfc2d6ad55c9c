/*
 * Drives the whole app inside one JUnit test and reports by printing, not by assertions. Time
 * passes only when the main looper is idled, in bounded loops with short real sleeps, so
 * background work such as the page fetch can finish between idles. If the splash never starts
 * another activity, it prints what is on screen and returns without failing. The service is
 * created by hand, and its binder is registered before MainActivity is built. That way, any bind
 * to RadioService during setup receives this instance.
 */
package com.quavovan.russia24radio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavovan.russia24radio.player.RadioService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: Robolectric is the host. It launches the launcher activity as a launcher does,
 * runs the main looper while the splash counts and fetches its page, follows the started intent
 * into MainActivity with RadioService bound, presses the views named in the system property
 * radio.press, prints the screen's views and writes a PNG of it. The page address is the system
 * property radio.page.url (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent points at the activity the manifest marks as launcher. The splash is
        // then built from that class name, with the intent attached.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible before the polling
        // starts.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        // The loop runs at most 1500 rounds of 20 ms sleep, about 30 s of real time. It stops at
        // the first started intent or the first dialog shown.
        for (int i = 0; i < 1500 && next == null && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each started intent is taken off the shadow's queue here, so it is seen only once.
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        if (next == null) {
            System.out.println("Splash did not open the main screen; it shows:");
            // A dialog, if one is up, is printed instead of the splash window, because it is what
            // the user would see.
            printViews(ShadowDialog.getLatestDialog() != null
                    ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : splash.getWindow().getDecorView(), "");
            return;
        }
        System.out.println("Splash finished: " + splash.isFinishing() + "; started " + next.getComponent().getClassName()
                + " with url1=" + next.getStringExtra("url1"));

        // Only onCreate runs here, and the system never binds this object on its own.
        RadioService service = Robolectric.buildService(RadioService.class).create().get();
        // Binds to this component name now get this service's own binder back.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioService.class), service.onBind(null));
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the tasks that setup and binding posted before any press happens.
        shadowOf(Looper.getMainLooper()).idle();
        // The user's presses, if any: view ids in order, each followed by a few seconds of looper.
        for (String name : System.getProperty("radio.press", "").split(",")) {
            if (!name.isEmpty()) {
                // An unknown id name resolves to 0, finds no view, and prints false. So does a
                // view without a click listener.
                View view = main.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName()));
                System.out.println("Press " + name + ": " + (view != null && view.performClick()));
                // The looper gets 150 rounds of 20 ms, about 3 s, to react to the press.
                for (int i = 0; i < 150; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                System.out.println("Status: " + service.playbackStatus + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
        }

        View root = main.getWindow().getDecorView();
        printViews(root, "");
        // Creating the bitmap needs the decor view to have a width and height above zero, which
        // the layout from setup() provides.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is made absolute, so the printed location is unambiguous and getParentFile is
        // not null for a bare file name.
        File png = new File(System.getProperty("radio.screenshot", "target/main-screen.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen written to " + png);
    }

    /**
     * Walks the tree depth first, indenting two spaces per level and printing "-" for views
     * without an id.
     */
    private static void printViews(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // isShown is true only when the view and every ancestor are visible and attached to a
        // window.
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + text + (view.isShown() ? " shown" : " hidden"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
