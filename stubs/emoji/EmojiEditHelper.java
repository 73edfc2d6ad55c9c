// Stand-in for androidx.emoji2's EmojiEditTextHelper (library role): the emoji handling of one EditText.
package emoji;

import android.widget.EditText;

import text.EditHelperImpl;

public final class EmojiEditHelper {
    public final EditHelperImpl impl;

    public EmojiEditHelper(EditText editText) {
        this.impl = new EditHelperImpl(editText);
    }
}
