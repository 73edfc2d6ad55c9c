// Stand-in for DivKit's DivFilter (schema entity): keeps the JSON it was built from.
package schema;

import app.layout.TypedFactory;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class FilterEntity {
    public static final TypedFactory FACTORY = new TypedFactory(15);

    public final JSONObject json;

    public FilterEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
