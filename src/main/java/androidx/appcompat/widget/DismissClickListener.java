package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler whose kind picks the work. Kind 2 (the settings dialog's cancel button) closes the
 * dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object target;

    public DismissClickListener(final Object owner, final int kind, final Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        if (this.kind == 2) {
            ((Dialog) this.target).dismiss();
        }
    }
}
