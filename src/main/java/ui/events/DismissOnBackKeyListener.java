/*
 * Dismisses a dialog when the back key is released and reports every key as handled, so the
 * dialog's own key handling is skipped.
 */
package ui.events;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
    public DismissOnBackKeyListener() {
    }

    public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            dialogInterface.dismiss();
        }
        return true;
    }
}
