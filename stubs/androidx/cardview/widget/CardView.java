// Stand-in for androidx's CardView (library role): content padding shadowBounds (the card's own offsets) plus contentPadding (the asked padding).
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect shadowBounds = new Rect();
    public final Rect contentPadding = new Rect();

    public CardView(Context context) {
        super(context);
    }

    // Sets the padding the content is laid out with.
    public static void setPaddingInternal(CardView cardView, int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}
