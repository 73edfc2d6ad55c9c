// Stand-in for ExoPlayer's ParserException (library role).
package media;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
