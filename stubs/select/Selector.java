// Stand-in for jsoup's Evaluator (library role): wraps an org.jsoup evaluator.
package select;

import nodes.Element;

public final class Selector {
    private final org.jsoup.select.Evaluator evaluator;

    public Selector(org.jsoup.select.Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    public boolean matches(Element root, Element element) {
        return evaluator.matches((org.jsoup.nodes.Element) root.node, (org.jsoup.nodes.Element) element.node);
    }
}
