// Stand-in for Lottie's JSON read error (library role).
package readerror;

import java.io.IOException;

public class ReadException extends IOException {
    public ReadException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
