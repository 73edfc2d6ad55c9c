// Stand-in for DivKit's DivDimension (schema entity): keeps the JSON it was built from.
package schema;

import creators.EntityCreator;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class DimensionEntity {
    public static final EntityCreator CREATOR = DimensionEntity::new;

    public final JSONObject json;

    public DimensionEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
