// Stand-in for jsoup's Document (library role): wraps an org.jsoup document.
package docs;

import nodes.Element;

public final class Document extends Element {
    public Document(org.jsoup.nodes.Document document) {
        super(document);
    }
}
