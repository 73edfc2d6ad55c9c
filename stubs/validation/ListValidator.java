// Stand-in for DivKit's ListValidator (library role).
package validation;

import java.util.List;

public interface ListValidator {
    boolean isValid(List list);
}
