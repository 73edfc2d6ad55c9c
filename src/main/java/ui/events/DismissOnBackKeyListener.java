package ui.events;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Closes the dialog when the back key is released.
 */
public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
    public DismissOnBackKeyListener() {
    }

    public boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        // back key released
        if (n == 4 && keyEvent.getAction() == 1) {
            dialogInterface.dismiss();
        }
        // Returns true for every key, so no key reaches the dialog's own handling.
        return true;
    }
}
