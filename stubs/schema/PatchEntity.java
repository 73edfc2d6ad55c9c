// Stand-in for DivKit's DivPatch (schema entity): keeps the JSON it was built from.
package schema;

import creators.EntityCreator;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class PatchEntity {
    public static final EntityCreator CREATOR = PatchEntity::new;

    public final JSONObject json;

    public PatchEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
