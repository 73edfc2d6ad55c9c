// Stand-in for DivKit's DivEdgeInsets (schema entity): keeps the JSON it was built from.
package schema;

import creators.EntityCreator;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class EdgeEntity {
    public static final EntityCreator CREATOR = EdgeEntity::new;

    public final JSONObject json;

    public EdgeEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
