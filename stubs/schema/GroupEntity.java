// Stand-in for DivKit's group entity (schema): keeps the JSON it was built from.
package schema;

import app.layout.TypedFactory;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class GroupEntity {
    public static final TypedFactory FACTORY = new TypedFactory(18);

    public final JSONObject json;

    public GroupEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
