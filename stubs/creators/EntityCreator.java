// Stand-in for DivKit's entity creator functions (library role): builds a schema entity from JSON.
package creators;

import org.json.JSONObject;

import parsing.ParsingEnvironment;

import schema.ActionEntity;
import schema.FilterEntity;
import schema.GroupEntity;
import schema.ListItem;
import schema.ShadowEntity;
import schema.TextEntity;

public interface EntityCreator {
    EntityCreator ACTION = ActionEntity::new;
    EntityCreator FILTER = FilterEntity::new;
    EntityCreator GROUP = GroupEntity::new;
    EntityCreator LIST_ITEM = ListItem::new;
    EntityCreator SHADOW = ShadowEntity::new;
    EntityCreator TEXT = TextEntity::new;

    Object create(ParsingEnvironment env, JSONObject json);
}
