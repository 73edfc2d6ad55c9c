// Stand-in for DivKit's boolean variable (schema entity).
package schema;

import app.bundle.BundleDispatcher;

import validation.Validator;

public final class BooleanVariable {
    // A variable name is a string of at least one character.
    public static final Validator NAME_VALIDATOR = new BundleDispatcher(16);

    public final String name;
    public final boolean value;

    public BooleanVariable(String name, boolean value) {
        this.name = name;
        this.value = value;
    }
}
