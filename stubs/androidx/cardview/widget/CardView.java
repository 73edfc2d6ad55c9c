// Stand-in for androidx's CardView (library role): content padding d (the card's own offsets) plus e (the asked padding).
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect d = new Rect();
    public final Rect e = new Rect();

    public CardView(Context context) {
        super(context);
    }

    // Sets the padding the content is laid out with.
    public static void a(CardView cardView, int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}
