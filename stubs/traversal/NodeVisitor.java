// Stand-in for jsoup's NodeVisitor (library role): org.jsoup's traversal calls it with wrapped nodes.
package traversal;

import nodes.Node;

public interface NodeVisitor extends org.jsoup.select.NodeVisitor {
    void renderNode(Node node, int depth);

    void appendText(Node node, int depth);

    @Override
    default void head(org.jsoup.nodes.Node node, int depth) {
        renderNode(Node.wrap(node), depth);
    }

    @Override
    default void tail(org.jsoup.nodes.Node node, int depth) {
        appendText(Node.wrap(node), depth);
    }
}
