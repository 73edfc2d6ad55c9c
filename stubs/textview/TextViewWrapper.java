// Stand-in for AndroidX Emoji2's TextView helper (library role): the text view it serves.
package textview;

import android.widget.TextView;

public class TextViewWrapper {
    public final TextView textView;

    public TextViewWrapper(TextView textView) {
        this.textView = textView;
    }
}
