// Stand-in for androidx.coordinatorlayout's CoordinatorLayout.Behavior (library role).
package coordinator;

import android.view.View;

public class Behavior {
    /** Called by the CoordinatorLayout after it has laid out the child. */
    public void onLayoutChild(CoordinatorLayout parent, View child) {
    }
}
