// Stand-in for DivKit's list item entity (schema): keeps the JSON it was built from.
package schema;

import app.layout.TypedFactory;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class ListItem {
    public static final TypedFactory FACTORY = new TypedFactory(27);

    public final JSONObject json;

    public ListItem(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
