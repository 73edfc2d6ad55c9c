// Stand-in for androidx.emoji2's EmojiEditTextHelper internals (library role): key listeners and input
// connections that delete a whole emoji (a surrogate pair) at once while the helper is enabled.
package text;

import android.text.Editable;
import android.text.Selection;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class EditHelperImpl {
    public final EditText editText;
    public boolean enabled = true;

    public EditHelperImpl(EditText editText) {
        this.editText = editText;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener instanceof EmojiKeyListener ? keyListener : new EmojiKeyListener(keyListener);
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return new InputConnectionWrapper(inputConnection, false) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // emoji2 widens such a deletion to whole emoji spans; this stub deletes by code
                // points instead.
                return enabled ? super.deleteSurroundingTextInCodePoints(beforeLength, afterLength) : super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    public final class EmojiKeyListener implements KeyListener {
        public final KeyListener wrapped;

        EmojiKeyListener(KeyListener wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public int getInputType() {
            return wrapped.getInputType();
        }

        // Delete before a surrogate pair removes both halves.
        @Override
        public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
            // emoji2 deletes the whole emoji span on delete and forward delete; this stub removes
            // only one surrogate pair before the cursor, on backward delete.
            int end = Selection.getSelectionEnd(content);
            if (enabled && keyCode == KeyEvent.KEYCODE_DEL && end >= 2 && end == Selection.getSelectionStart(content)
                    && Character.isSurrogatePair(content.charAt(end - 2), content.charAt(end - 1))) {
                content.delete(end - 2, end);
                return true;
            }
            return wrapped.onKeyDown(view, content, keyCode, event);
        }

        @Override
        public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
            return wrapped.onKeyUp(view, content, keyCode, event);
        }

        @Override
        public boolean onKeyOther(View view, Editable content, KeyEvent event) {
            return wrapped.onKeyOther(view, content, event);
        }

        @Override
        public void clearMetaKeyState(View view, Editable content, int states) {
            wrapped.clearMetaKeyState(view, content, states);
        }
    }
}
