// Stand-in for a pending focus request (library role): present while the view still wants focus.
package focus;

public final class FocusState {
}
