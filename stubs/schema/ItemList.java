// Stand-in for DivKit's item list entity (schema): at least one item.
package schema;

import java.util.List;

import validation.ListValidator;

public final class ItemList {
    public static final ListValidator ITEMS_VALIDATOR = list -> !list.isEmpty();

    public final List items;

    public ItemList(List items) {
        this.items = items;
    }
}
