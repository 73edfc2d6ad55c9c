// Stand-in for DivKit's JsonParser read helpers (library role).
package jsonread;

import creators.EntityCreator;

import functions.ValueConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import parsing.ParsingEnvironment;
import parsing.ParsingLogger;

import validation.ListValidator;
import validation.Validator;

public final class JsonReading {
    public static final IdentityConverter IDENTITY = new IdentityConverter();
    public static final app.bundle.BundleDispatcher ALWAYS_VALID = new app.bundle.BundleDispatcher(5);

    private JsonReading() {
    }

    // Reads a required value: a missing, unconvertible or invalid value throws.
    public static Object read(JSONObject json, String key, ValueConverter converter, Validator validator) {
        Object raw = json.opt(key);
        if (raw == null || raw == JSONObject.NULL) {
            throw new IllegalArgumentException("Value for key '" + key + "' is missing");
        }
        Object value = converter.convert(raw);
        if (value == null) {
            throw new IllegalArgumentException("Value '" + raw + "' for key '" + key + "' has a wrong type");
        }
        if (!validator.c(value)) {
            throw new IllegalArgumentException("Value '" + raw + "' for key '" + key + "' is not valid");
        }
        return value;
    }

    /**
     * Builds one entity per object of the array at key. An item that is not an object or fails to
     * build is logged and skipped; a list that fails the validator throws. No array gives null.
     */
    public static List readList(JSONObject json, String key, EntityCreator creator, ListValidator validator, ParsingLogger logger, ParsingEnvironment env) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        List items = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                logger.logError(new IllegalArgumentException("Item " + i + " of '" + key + "' is not an object"));
                continue;
            }
            try {
                items.add(creator.create(env, item));
            } catch (RuntimeException e) {
                logger.logError(e);
            }
        }
        if (!validator.isValid(items)) {
            throw new IllegalArgumentException("Value for key '" + key + "' is not valid: " + items.size() + " items");
        }
        return items;
    }
}
