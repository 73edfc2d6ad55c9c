// Stand-in for ExoPlayer's SystemHandlerWrapper.SystemMessage (library role): one message on its way to its handler.
package util;

import android.os.Message;

public class HandlerMessage {
    public Message message;

    public void sendToTarget() {
        message.sendToTarget();
        message = null;
    }
}
