// Stand-in for AndroidX ViewPager2 (library role): its child views are the pages, one of them current.
package androidx.viewpager2.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    // Whether user input, accessibility page actions included, may change the page.
    public boolean userInputEnabled = true;
    private int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    // Moves to the given page, kept within the pages there are; without pages nothing moves.
    public void setCurrentItemInternal(int item, boolean smoothScroll) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(item, count - 1));
    }
}
