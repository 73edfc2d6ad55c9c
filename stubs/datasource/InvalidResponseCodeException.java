// Stand-in for ExoPlayer's InvalidResponseCodeException (library role): an HTTP status outside 2xx.
package datasource;

public class InvalidResponseCodeException extends DataSourceException {
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode) {
        super("Response code: " + responseCode, null, 2004);
        this.responseCode = responseCode;
    }
}
