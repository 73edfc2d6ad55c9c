// Stand-in for an obfuscated AppCompat alert dialog (library role): holds its controller in d.
package android.support.v4.media;

import dialogs.DialogController;

public class g_2 {
    public DialogController d;
}
