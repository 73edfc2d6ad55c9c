// Stand-in for ExoPlayer's Loader.UnexpectedLoaderException (library role): a loader failed with an unexpected error.
package datasource;

import java.io.IOException;

public class UnrecoverableLoadException extends IOException {
    public UnrecoverableLoadException(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
