// Stand-in for AppCompat's AlertDialog (library role): holds its controller in alert.
package androidx.appcompat.app;

import dialogs.DialogController;

public class AlertDialog {
    public DialogController alert;
}
