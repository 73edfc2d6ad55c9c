// Stand-in for DivKit's font entity (schema): keeps the JSON it was built from.
package schema;

import creators.EntityCreator;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

public final class FontEntity {
    public static final EntityCreator CREATOR = FontEntity::new;

    public final JSONObject json;

    public FontEntity(ParsingEnvironment env, JSONObject json) {
        this.json = json;
    }
}
