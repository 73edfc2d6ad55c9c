/*
 * Handles the overflow menu items. About shows a dialog whose buttons use DialogButtonListener,
 * like opens a market link for this package, and exit finishes the activity and ends the process.
 * Settings builds a full-screen dialog with the after-call switch and the phone-state permission
 * button. The settings path writes switchView, settingsStore and permissionButton onto the
 * activity, and AfterCallToggleListener later reads them. A new AdsInitListener is used only as
 * the holder that passes the activity reference to the dialog's listeners.
 */
package ui.events;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import com.quavovan.russia24radio.MainActivity;
import com.quavovan.russia24radio.R;

import compat.ContextHelper;
import core.SettingsStore;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MainClickListener parent;

    public MenuItemClickListener(final MainClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about: {
                final MainActivity activity = this.parent.activity;
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Title and message are fixed escaped strings, not resources.
                builder.setTitle("\u041e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438");
                builder.setMessage("\n\u042d\u0442\u043e \u0440\u0430\u0434\u0438\u043e\u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u044f \u043f\u043e\u043f\u0443\u043b\u044f\u0440\u043d\u043e\u0433\u043e \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u043e\u043d\u043d\u043e\u0433\u043e \u0442\u0435\u043b\u0435\u043a\u0430\u043d\u0430\u043b\u0430 \u0420\u043e\u0441\u0441\u0438\u044f 24.\n\n\u041a\u0440\u0443\u0433\u043b\u043e\u0441\u0443\u0442\u043e\u0447\u043d\u043e \u0432\u0435\u0449\u0430\u0435\u0442 \u0432 \u0420\u043e\u0441\u0441\u0438\u0438 \u0438 \u0437\u0430 \u0435\u0435 \u043f\u0440\u0435\u0434\u0435\u043b\u0430\u043c\u0438.\n\n\u041a\u043e\u043d\u0442\u0435\u043d\u0442: \u0441\u043e\u0431\u044b\u0442\u0438\u044f \u043c\u0438\u0440\u0430 \u0438 \u0440\u0435\u0433\u0438\u043e\u043d\u043e\u0432 \u0420\u043e\u0441\u0441\u0438\u0438, \u043d\u043e\u0432\u043e\u0441\u0442\u0438 \u043f\u043e\u043b\u0438\u0442\u0438\u043a\u0438, \u044d\u043a\u043e\u043d\u043e\u043c\u0438\u043a\u0438, \u043a\u0443\u043b\u044c\u0442\u0443\u0440\u044b, \u043d\u0430\u0443\u043a\u0438, \u0442\u0435\u0445\u043d\u043e\u043b\u043e\u0433\u0438\u0439 \u0438 \u0441\u043f\u043e\u0440\u0442\u0430, \u044d\u043a\u043e\u043d\u043e\u043c\u0438\u0447\u0435\u0441\u043a\u0430\u044f \u0430\u043d\u0430\u043b\u0438\u0442\u0438\u043a\u0430, \u0438\u043d\u0442\u0435\u0440\u0432\u044c\u044e \u0441 \u0432\u0435\u0434\u0443\u0449\u0438\u043c\u0438 \u0440\u043e\u0441\u0441\u0438\u0439\u0441\u043a\u0438\u043c\u0438 \u0438 \u0437\u0430\u0440\u0443\u0431\u0435\u0436\u043d\u044b\u043c\u0438 \u0433\u043e\u0441\u0443\u0434\u0430\u0440\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u043c\u0438 \u0434\u0435\u044f\u0442\u0435\u043b\u044f\u043c\u0438 \u0438 \u0431\u0438\u0437\u043d\u0435\u0441\u043c\u0435\u043d\u0430\u043c\u0438, \u043f\u0440\u044f\u043c\u044b\u0435 \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u0438 \u0432\u0430\u0436\u043d\u0435\u0439\u0448\u0438\u0445 \u0441\u043e\u0431\u044b\u0442\u0438\u0439 \u0432 \u0441\u0442\u0440\u0430\u043d\u0435 \u0438 \u043c\u0438\u0440\u0435, \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430\u043b\u044c\u043d\u044b\u0435 \u0444\u0438\u043b\u044c\u043c\u044b.\n");
                builder.setCancelable(true);
                // Action 0 opens the web page and action 1 just dismisses.
                builder.setNegativeButton("\u041f\u0435\u0440\u0435\u0439\u0442\u0438 \u043d\u0430 \u0441\u0430\u0439\u0442", new DialogButtonListener(activity, 0));
                builder.setPositiveButton("\u0417\u0430\u043a\u0440\u044b\u0442\u044c", new DialogButtonListener(activity, 1));
                builder.create().show();
                return true;
            }
            case R.id.like: {
                final Context context = this.parent.activity;
                // The link is built from the running package name, so it follows the installed app
                // id.
                final Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                final Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    context.startActivity(intent);
                }
                catch (ActivityNotFoundException ex) {}
                return true;
            }
            case R.id.exit:
                this.parent.activity.finish();
                // finish only closes the activity; System.exit then ends the whole process.
                System.exit(0);
                return true;
            case R.id.settings: {
                final AdsInitListener initListener = new AdsInitListener(this.parent.activity);
                final ImageButton cancelButton;
                final Dialog dialog = new Dialog(this.parent.activity, R.style.full_screen_dialog);
                // Back presses and outside touches do not cancel the dialog;
                // DismissOnBackKeyListener handles back instead.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.mycustomdialoglayout);
                // Stored on the activity because AfterCallToggleListener unchecks it through
                // activity.switchView when permission is missing.
                this.parent.activity.switchView = dialog.findViewById(R.id.On_Off_call1);
                // A fresh SettingsStore replaces any earlier one each time this dialog opens.
                this.parent.activity.settingsStore = new SettingsStore(this.parent.activity);
                // The switch is set before its listener is attached, so showing the saved state
                // neither writes AfterCall again nor triggers the permission check.
                if (this.parent.activity.settingsStore.preferences.getBoolean("AfterCall", false)) {
                    this.parent.activity.switchView.setChecked(true);
                } else {
                    this.parent.activity.switchView.setChecked(false);
                }
                // The listener reaches the activity through initListener and reads the switchView
                // and settingsStore just assigned.
                this.parent.activity.switchView.setOnCheckedChangeListener(new AfterCallToggleListener(initListener));
                final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // The window fills the screen both ways.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setAttributes(attributes);

                // Back closes the dialog on key release even though the dialog is not cancelable.
                dialog.setOnKeyListener(new DismissOnBackKeyListener());

                cancelButton = dialog.findViewById(R.id.cancelbottomsheet);
                cancelButton.setOnClickListener(new androidx.appcompat.widget.DismissClickListener(initListener, 2, dialog));

                dialog.show();

                // Looked up after show. Its tint and label reflect whether READ_PHONE_STATE is
                // granted when the dialog opens: green when granted, red otherwise.
                this.parent.activity.permissionButton = dialog.findViewById(R.id.buttonpermisson);
                if (ContextHelper.checkSelfPermission(this.parent.activity, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    ColorStateList tint = ContextHelper.getColorStateList(this.parent.activity, R.color.green);
                    this.parent.activity.permissionButton.setBackgroundTintList(tint);
                    this.parent.activity.permissionButton.setText("предоставлено");
                } else {
                    ColorStateList tint = ContextHelper.getColorStateList(this.parent.activity, R.color.red);

                    this.parent.activity.permissionButton.setBackgroundTintList(tint);
                    this.parent.activity.permissionButton.setText("предоставить");
                }

                this.parent.activity.permissionButton.setOnClickListener(new androidx.appcompat.app.PermissionClickListener(4, initListener));
                dialog.show();
                break;
            }
        }
        // Every item, known or not, is reported as handled.
        return true;
    }

}
