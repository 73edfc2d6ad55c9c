// Stand-in for AppCompat's AlertController (library role): the parts of an alert dialog.
package dialogs;

public class DialogController {
}
