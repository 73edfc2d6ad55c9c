// Stand-in for ExoPlayer's DataSourceException (library role): an I/O error with a reason code.
package datasource;

import java.io.IOException;

public class DataSourceException extends IOException {
    // The reason of a read position out of the resource's range.
    public static final int BASE_REASON = 2008;

    public final int reason;

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
