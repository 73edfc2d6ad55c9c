// Stand-in for ExoPlayer's ListenerSet.Event (library role): invoke runs the event on one listener.
package v1;

public interface j_2 {

    void invoke(Object listener);
}
