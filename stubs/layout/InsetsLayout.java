// Stand-in for androidx's ViewPager (library role): a layout whose children each get the window insets.
package layout;

import android.content.Context;
import android.widget.FrameLayout;

public class InsetsLayout extends FrameLayout {
    public InsetsLayout(Context context) {
        super(context);
    }
}
