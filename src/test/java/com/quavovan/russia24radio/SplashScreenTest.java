/*
 * Checks the splash screen against a page served locally or an address where nothing listens; the
 * page address comes from a system property that is cleared after each test. On success the splash
 * joins the page's h1 texts, starts the main screen with them in the url1 extra, shows 100 % and
 * finishes. On failure it shows an error dialog that cannot be cancelled and starts nothing.
 */
package com.quavovan.russia24radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import util.Utils;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @After
    public void clearAddress() {
        // Clearing the property keeps one test's address from reaching the next.
        System.clearProperty(Utils.PAGE_ADDRESS);
    }

    // Runs the main looper while the splash works in the background, until probe gives a value.
    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        // Up to 500 rounds with 20 ms sleeps give the background work roughly ten seconds.
        for (int i = 0; i < 500; i++) {
            // Idling first runs whatever the background work has posted to the main thread before
            // the probe looks.
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the splash did not finish");
    }

    @Test
    public void pageHeadingsOpenTheMainScreenAndFinishTheSplash() throws Exception {
        // Only h1 texts count: the paragraph between the headings is left out of the extra.
        byte[] page = "<html><body><h1>http://radio.test/live.m3u8</h1><p>news</p><h1>backup</h1></body></html>"
                .getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        try {
            System.setProperty(Utils.PAGE_ADDRESS, "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/");
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            Intent started = await(() -> shadowOf(splash).getNextStartedActivity());
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            // The two headings are joined by a single space.
            assertEquals("http://radio.test/live.m3u8 backup", started.getStringExtra("url1"));
            assertTrue(splash.isFinishing());
            assertEquals("100 %", ((TextView) splash.findViewById(R.id.textViewsplash)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachablePageShowsAnErrorDialogThatCannotBeCancelled() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket yields a local port with no listener, so
        // connecting to it fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(Utils.PAGE_ADDRESS, "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closedPort + "/");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AlertDialog dialog = await(ShadowAlertDialog::getLatestAlertDialog);
        assertTrue(dialog.isShowing());
        // Besides showing, the dialog must refuse cancellation.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(splash.getString(R.string.error_messege_text), shadowOf(dialog).getMessage().toString());
        // No main screen is started and the splash stays open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
