// Stand-in for DivKit's DivBorder (schema entity): keeps the JSON it was built from.
package schema;

import creators.EntityCreator;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class BorderEntity {
    public static final EntityCreator CREATOR = BorderEntity::new;

    public final JSONObject json;

    public BorderEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
