// Stand-in for DivKit's dictionary variable (schema entity).
package schema;

import org.json.JSONObject;

import validation.Validator;

public final class ObjectVariable {
    public static final Validator NAME_VALIDATOR = BooleanVariable.NAME_VALIDATOR;

    public final String name;
    public final JSONObject value;

    public ObjectVariable(String name, JSONObject value) {
        this.name = name;
        this.value = value;
    }
}
