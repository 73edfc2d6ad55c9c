// Stand-in for ExoPlayer's DefaultAnalyticsCollector (library role): the app adds no analytics listener.
package analytics;

import exoplayer.ListenerSet;
import util.MessageHandler;

public class DefaultAnalyticsCollector implements AnalyticsCollector {
    public final MessageHandler messageHandler;
    public final ListenerSet listeners = new ListenerSet();

    public DefaultAnalyticsCollector(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }
}
