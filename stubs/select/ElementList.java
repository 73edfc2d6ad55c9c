// Stand-in for jsoup's Elements (library role): the elements a query collected.
package select;

import java.util.ArrayList;

import nodes.Element;

public final class ElementList extends ArrayList<Element> {
    public ArrayList<Element> items() {
        return this;
    }
}
