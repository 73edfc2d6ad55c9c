// Stand-in for DivKit's dictionary variable (schema entity).
package schema;

import app.bundle.BundleDispatcher;

import org.json.JSONObject;

import validation.Validator;

public final class ObjectVariable {
    public static final Validator NAME_VALIDATOR = new BundleDispatcher(20);

    public final String name;
    public final JSONObject value;

    public ObjectVariable(String name, JSONObject value) {
        this.name = name;
        this.value = value;
    }
}
