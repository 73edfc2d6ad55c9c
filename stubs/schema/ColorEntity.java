// Stand-in for DivKit's color entity (schema): keeps the JSON it was built from.
package schema;

import creators.EntityCreator;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class ColorEntity {
    public static final EntityCreator CREATOR = ColorEntity::new;

    public final JSONObject json;

    public ColorEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
