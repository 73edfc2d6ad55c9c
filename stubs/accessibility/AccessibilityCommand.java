// Stand-in for AndroidX Core's AccessibilityViewCommand (library role): an accessibility action run on a view.
package accessibility;

import android.view.View;

public interface AccessibilityCommand {
    boolean perform(View view);
}
