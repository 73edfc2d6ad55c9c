// Stand-in for DivKit's DivAction (schema entity): keeps the JSON it was built from.
package schema;

import app.layout.TypedFactory;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class ActionEntity {
    public static final TypedFactory FACTORY = new TypedFactory(7);

    public final JSONObject json;

    public ActionEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
