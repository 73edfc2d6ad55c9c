// Stand-in for DivKit's image entity (schema): keeps the JSON it was built from.
package schema;

import creators.EntityCreator;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class ImageEntity {
    public static final EntityCreator CREATOR = ImageEntity::new;

    public final JSONObject json;

    public ImageEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
