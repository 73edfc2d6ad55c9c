// Stand-in for DivKit's text entity (schema): keeps the JSON it was built from.
package schema;

import app.layout.TypedFactory;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class TextEntity {
    public static final TypedFactory FACTORY = new TypedFactory(29);

    public final JSONObject json;

    public TextEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
