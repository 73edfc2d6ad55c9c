// Stand-in for DivKit's DivAnimation (schema entity): keeps the JSON it was built from.
package schema;

import creators.EntityCreator;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class AnimationEntity {
    public static final EntityCreator CREATOR = AnimationEntity::new;

    public final JSONObject json;

    public AnimationEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
