package androidx.appcompat.app;

import android.view.View;

import ui.events.AdsInitListener;

/**
 * Click handler whose kind picks the work. Kind 4 (the settings permission button) requests
 * READ_PHONE_STATE with request code 120.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PermissionClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        if (this.kind == 4) {
            ((AdsInitListener) this.target).activity.requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 120);
        }
    }
}
