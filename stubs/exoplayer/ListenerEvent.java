// Stand-in for ExoPlayer's ListenerSet.Event (library role): invoke runs the event on one listener.
package exoplayer;

public interface ListenerEvent {

    void invoke(Object listener);
}
