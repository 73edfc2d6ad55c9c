// Stand-in for AppCompat's R.styleable.AppCompatTextView (library role): index 14 is emojiCompatEnabled;
// the slots before it (text appearance and sizing attributes) are read by no code here and left empty.
package res;

import com.quavovan.russia24radio.R;

public final class Styleables {
    public static final int[] TEXT_VIEW = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, R.attr.emojiCompatEnabled};

    private Styleables() {
    }
}
