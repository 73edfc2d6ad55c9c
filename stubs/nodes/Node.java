// Stand-in for jsoup's Node (library role): wraps an org.jsoup node and hands the work on to it.
package nodes;

import docs.Document;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Node {
    private static final Class<?>[] OUTPUT = {Appendable.class, int.class, org.jsoup.nodes.Document.OutputSettings.class};
    public final org.jsoup.nodes.Node node;

    public Node(org.jsoup.nodes.Node node) {
        this.node = node;
    }

    /**
     * Comments, data nodes and doctypes come back as a plain Node here, not as their own jsoup
     * subclass.
     */
    public static Node wrap(org.jsoup.nodes.Node node) {
        if (node instanceof org.jsoup.nodes.Document) {
            return new Document((org.jsoup.nodes.Document) node);
        } else if (node instanceof org.jsoup.nodes.Element) {
            return new Element((org.jsoup.nodes.Element) node);
        } else if (node instanceof org.jsoup.nodes.TextNode) {
            return new TextNode((org.jsoup.nodes.TextNode) node);
        }
        return new Node(node);
    }

    public String nodeName() {
        return node.nodeName();
    }

    public void writeHead(Appendable out, int depth, OutputSettings settings) throws IOException {
        try {
            call(org.jsoup.nodes.Node.class, node, "outerHtmlHead", OUTPUT, out, depth, settings.settings);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    public void writeTail(Appendable out, int depth, OutputSettings settings) throws IOException {
        try {
            call(org.jsoup.nodes.Node.class, node, "outerHtmlTail", OUTPUT, out, depth, settings.settings);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    // Sets this node's own base URI (jsoup's doSetBaseUri; the children are visited separately).
    public void applyValue(String baseUri) {
        call(org.jsoup.nodes.Node.class, node, "doSetBaseUri", new Class<?>[]{String.class}, baseUri);
    }

    // Calls a jsoup method that jsoup keeps to its own package.
    static Object call(Class<?> type, Object target, String name, Class<?>[] parameters, Object... args) {
        try {
            Method method = type.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw new UncheckedIOException((IOException) e.getCause());
            }
            // A runtime error thrown inside jsoup comes out wrapped in IllegalStateException here,
            // whereas a direct jsoup call would throw it unchanged.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
