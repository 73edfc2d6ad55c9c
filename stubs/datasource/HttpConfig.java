// Stand-in for ExoPlayer's DefaultHttpDataSource.Factory (library role): how HTTP requests are made.
package datasource;

public class HttpConfig {
    public String userAgent;
    public int connectTimeoutMs = 8000;
    public int readTimeoutMs = 8000;
}
