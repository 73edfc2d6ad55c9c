// Stand-in for jsoup's Element (library role): wraps an org.jsoup element.
package nodes;

import tags.Tag;

public class Element extends Node {
    public final Tag tag;

    public Element(org.jsoup.nodes.Element element) {
        super(element);
        this.tag = new Tag(element.tag());
    }

    public String text() {
        return ((org.jsoup.nodes.Element) node).text();
    }

    // Appends the text node's text with its whitespace normalised, as Element.text() does.
    public static void appendTextNode(StringBuilder sb, TextNode textNode) {
        call(org.jsoup.nodes.Element.class, null, "appendNormalisedText",
                new Class<?>[]{StringBuilder.class, org.jsoup.nodes.TextNode.class}, sb, textNode.node);
    }
}
