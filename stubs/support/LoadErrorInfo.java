// Stand-in for ExoPlayer's LoadErrorHandlingPolicy.LoadErrorInfo (library role).
package support;

import java.io.IOException;

public final class LoadErrorInfo {
    public final IOException exception;
    // How many times the load has failed, this error included.
    public final int errorCount;

    public LoadErrorInfo(IOException exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
