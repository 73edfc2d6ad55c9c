// Stand-in for jsoup's TextNode (library role): wraps an org.jsoup text node.
package nodes;

public final class TextNode extends Node {
    public TextNode(org.jsoup.nodes.TextNode node) {
        super(node);
    }

    public static boolean endsWithWhitespace(StringBuilder sb) {
        return (Boolean) call(org.jsoup.nodes.TextNode.class, null, "lastCharIsWhitespace", new Class<?>[]{StringBuilder.class}, sb);
    }
}
