// Stand-in for androidx.fragment's FragmentActivity (library role): an activity with a fragment controller.
package androidx.fragment.app;

import android.app.Activity;

public class w_2 extends Activity {
    public final FragmentController o = new FragmentController();
}
