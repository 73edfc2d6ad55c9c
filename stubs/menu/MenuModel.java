// Stand-in for AppCompat's MenuBuilder (library role): the menu whose callbacks are told of changes.
package menu;

public class MenuModel {
}
