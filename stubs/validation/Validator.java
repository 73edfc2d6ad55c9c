// Stand-in for DivKit's ValueValidator (library role).
package validation;

public interface Validator {
    boolean c(Object value);
}
