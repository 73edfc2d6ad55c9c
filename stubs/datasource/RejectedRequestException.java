// Stand-in for ExoPlayer's CleartextNotPermittedException (library role): a request the platform refuses.
package datasource;

public class RejectedRequestException extends DataSourceException {
    public RejectedRequestException(String message) {
        super(message, null, 2007);
    }
}
