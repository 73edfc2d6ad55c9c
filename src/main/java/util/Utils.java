package util;

import docs.Document;

import java.io.IOException;
import java.net.UnknownHostException;

import nodes.Node;

import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.select.NodeTraversor;

import traversal.NodeVisitor;

/**
 * Fetches the splash page, whose address is the system property {@link #PAGE_ADDRESS}, and the
 * jsoup checks and traversal that reading it takes.
 */
public final class Utils {
    public static final String PAGE_ADDRESS = "radio.page.url";

    private final String address;

    private Utils(String address) {
        this.address = address;
    }

    public static Utils request() {
        return new Utils(System.getProperty(PAGE_ADDRESS));
    }

    // With no address set the page is as unreachable as a host that does not resolve.
    public Document fetch() throws IOException {
        if (address == null || address.isEmpty()) {
            throw new UnknownHostException("no page address: set the system property " + PAGE_ADDRESS);
        }
        return new Document(Jsoup.connect(address).get());
    }

    public static void checkNotEmpty(String value) {
        Validate.notEmpty(value);
    }

    public static void checkNotNull(Object value) {
        Validate.notNull(value);
    }

    public static void traverse(NodeVisitor visitor, Node root) {
        NodeTraversor.traverse(visitor, root.node);
    }
}
