/*
 * Stores the AfterCall preference from the settings switch, and lets it turn on only while
 * READ_PHONE_STATE is granted. The activity's settingsStore and switchView must already be
 * assigned when this fires.
 */
package ui.events;

import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import compat.ContextHelper;

public final class AfterCallToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AdsInitListener owner;

    public AfterCallToggleListener(final AdsInitListener owner) {
        this.owner = owner;
    }

    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        if (isChecked) {
            if (ContextHelper.checkSelfPermission(this.owner.activity, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                System.out.println("true");
                this.owner.activity.settingsStore.preferences.edit().putBoolean("AfterCall", true).apply();
            } else {
                // Unchecking re-enters onCheckedChanged with false, which stores AfterCall as
                // false, so a refused switch never leaves true saved.
                this.owner.activity.switchView.setChecked(false);
                Toast.makeText(this.owner.activity, "Сначала предоставьте разрешение", Toast.LENGTH_SHORT).show();

            }

        } else {
            this.owner.activity.settingsStore.preferences.edit().putBoolean("AfterCall", false).apply();
            System.out.println("false");
        }
    }
}
