// Stand-in for DivKit's integer variable (schema entity).
package schema;

import app.bundle.BundleDispatcher;

import validation.Validator;

public final class IntegerVariable {
    public static final Validator NAME_VALIDATOR = new BundleDispatcher(18);

    public final String name;
    public final int value;

    public IntegerVariable(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
