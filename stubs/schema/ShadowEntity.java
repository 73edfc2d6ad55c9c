// Stand-in for DivKit's DivShadow (schema entity): keeps the JSON it was built from.
package schema;

import app.layout.TypedFactory;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class ShadowEntity {
    public static final TypedFactory FACTORY = new TypedFactory(28);

    public final JSONObject json;

    public ShadowEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
