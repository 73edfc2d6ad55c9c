/*
 * Tests HttpConnection, a wrapper around HttpURLConnection. getErrorMessage returns null for a 2xx
 * response. Otherwise it returns a message built from the URL, the status code and the error body,
 * or the connection's own failure text when nothing is listening. close disconnects the wrapped
 * connection.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpConnectionTest {

    /**
     * Wraps a connection that is opened but not yet connected; getErrorMessage is what triggers
     * the request.
     */
    static HttpConnection open(String url) throws Exception {
        return new HttpConnection((HttpURLConnection) new URL(url).openConnection());
    }

    @Test
    public void errorMessageIsNullFor2xxElseUrlStatusAndErrorBody() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A single context at "/" serves every path: /bare gets 404 with no body, /found gets 201
        // with "fine", and any other path gets 404 with a two-line body.
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/bare")) {
                // A length of -1 tells HttpServer that the response has no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            boolean found = exchange.getRequestURI().getPath().equals("/found");
            byte[] body = (found ? "fine" : "not here\nsecond line").getBytes();
            exchange.sendResponseHeaders(found ? 201 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        try {
            // 201 counts as success, so no message is produced.
            assertNull(open(base + "/found").getErrorMessage());
            // Expected layout: "Unable to fetch <url>. Failed with <code>" plus a newline, then
            // each body line followed by its own newline, so the two-line body adds two
            // newline-terminated lines.
            assertEquals("Unable to fetch " + base + "/missing. Failed with 404\nnot here\nsecond line\n",
                    open(base + "/missing").getErrorMessage());
            // With no error body, only the first line and its newline remain.
            assertEquals("Unable to fetch " + base + "/bare. Failed with 404\n", open(base + "/bare").getErrorMessage());
        } finally {
            server.stop(0);
        }
        // Nothing listening: the connection's own error message comes back.
        int port;
        // Binding to a free loopback port and then closing it leaves that port with nothing
        // listening, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        String refused = open("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/").getErrorMessage();
        // The message is passed as the assertion text so that a failure shows what came back.
        assertTrue(refused, refused.contains("refused"));
    }

    @Test
    public void closeDisconnects() throws Exception {
        boolean[] disconnected = {false};
        // A stub connection whose connect does nothing and whose disconnect only records that it
        // was called.
        HttpURLConnection connection = new HttpURLConnection(new URL("http://localhost/")) {
            @Override public void disconnect() { disconnected[0] = true; }
            @Override public boolean usingProxy() { return false; }
            @Override public void connect() {}
        };
        new HttpConnection(connection).close();
        assertTrue(disconnected[0]);
    }
}
