/*
 * Handles a button of the share choice dialog. It puts a subscribe text into the shared SEND
 * intent, picked by variant: 0 uses text_subscribe and any other value uses
 * text_subscribe_rustore. It then opens a system chooser titled with action_share and closes the
 * dialog.
 */
package ui.events;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;

import com.quavovan.russia24radio.MainActivity;
import com.quavovan.russia24radio.R;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    /**
     * The same Intent object is passed to both buttons' listeners, so putExtra replaces any text
     * set by an earlier click.
     */
    public final Intent intent;
    public final MainActivity activity;
    public final int variant;

    public ShareClickListener(final MainActivity activity, final Intent intent, final int variant) {
        this.variant = variant;
        this.activity = activity;
        this.intent = intent;
    }

    public void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.variant) {
            case 0:
                final Intent intent = this.intent;
                final Resources resources = this.activity.getResources();
                final String string = resources.getString(R.string.text_subscribe);
                final String string2 = resources.getString(R.string.action_share);
                intent.putExtra("android.intent.extra.TEXT", string);
                // createChooser wraps the intent so the user picks the target app each time.
                this.activity.startActivity(Intent.createChooser(intent, string2));
                // Uses cancel rather than dismiss, so any cancel listener on the dialog also runs.
                dialogInterface.cancel();
                break;
            default:
                final Intent intent2 = this.intent;
                final Resources resources2 = this.activity.getResources();
                final String string3 = resources2.getString(R.string.text_subscribe_rustore);
                final String string4 = resources2.getString(R.string.action_share);
                intent2.putExtra("android.intent.extra.TEXT", string3);
                this.activity.startActivity(Intent.createChooser(intent2, string4));
                dialogInterface.cancel();
                break;
        }
    }
}
