/*
 * Handles a dialog button by action code. 1 dismisses the dialog, 0 opens a fixed web page from a
 * MainActivity host, and any other value, such as 2 from LoadTask's error dialog, relaunches the
 * app from a SplashScreen host.
 */
package ui.events;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.quavovan.russia24radio.MainActivity;
import com.quavovan.russia24radio.SplashScreen;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity host;
    public final int action;

    public DialogButtonListener(final AppCompatActivity host, final int action) {
        this.action = action;
        this.host = host;
    }

    public void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.action) {
            case 1:
                dialogInterface.dismiss();
                break;
            default:
                final SplashScreen screen = (SplashScreen)this.host;
                // Restarts from the package's launch intent as a fresh task, then ends the current
                // process.
                screen.startActivity(Intent.makeRestartActivityTask(screen.getBaseContext().getPackageManager().getLaunchIntentForPackage(screen.getBaseContext().getPackageName()).getComponent()));
                Runtime.getRuntime().exit(0);
                break;
            // Java still routes 0 here even though this case comes after default.
            case 0:
                final Uri uri = Uri.parse("https://vgtrk.ru/russia24/");
                final Intent intent = new Intent("android.intent.action.VIEW", uri);
                ((MainActivity)this.host).startActivity(intent);
                break;
        }
    }
}
