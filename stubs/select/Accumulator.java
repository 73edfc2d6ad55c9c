// Stand-in for jsoup's Collector.Accumulator (library role, kind 23): collects the elements under root that the selector matches.
package select;

import nodes.Element;
import nodes.Node;

import traversal.NodeVisitor;

public final class Accumulator implements NodeVisitor {
    public final Element root;
    public final ElementList elements;
    public final Selector selector;
    /**
     * Nothing in this stub reads kind, and jsoup's own Accumulator takes no such argument.
     */
    public final int kind;

    public Accumulator(Element root, ElementList elements, Selector selector, int kind) {
        this.root = root;
        this.elements = elements;
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public void renderNode(Node node, int depth) {
        if (node instanceof Element && selector.matches(root, (Element) node)) {
            elements.add((Element) node);
        }
    }

    @Override
    public void appendText(Node node, int depth) {
    }
}
