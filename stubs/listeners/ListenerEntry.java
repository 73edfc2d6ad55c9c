// Stand-in for ExoPlayer's listener-and-handler entry (library role): a listener and whether it was released.
package listeners;

import events.EventListener;

public class ListenerEntry {
    public final EventListener listener;
    public boolean released;

    public ListenerEntry(EventListener listener) {
        this.listener = listener;
    }
}
