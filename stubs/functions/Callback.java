// Stand-in for a library's no-argument callback (library role), run by AnimationTask's callback kinds.
package functions;

public interface Callback {
    void invoke();
}
