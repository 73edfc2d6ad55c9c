// Stand-in for androidx.fragment's FragmentActivity (library role): an activity with a fragment controller.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public final FragmentController fragments = new FragmentController();
}
