// Stand-in for ExoPlayer's DefaultHlsDataSourceFactory over DefaultHttpDataSource (library role): opens a URI over HTTP.
package hls;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import datasource.DataSourceException;
import datasource.HttpConfig;
import datasource.InvalidResponseCodeException;

public class DataSourceFactory {
    public final HttpConfig httpConfig;

    public DataSourceFactory(HttpConfig httpConfig) {
        this.httpConfig = httpConfig;
    }

    // A failed connection gives reason 2001 (2002 on timeout); a status outside 2xx gives InvalidResponseCodeException.
    public InputStream open(Uri uri) throws IOException {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(httpConfig.connectTimeoutMs);
            connection.setReadTimeout(httpConfig.readTimeoutMs);
            connection.setRequestProperty("User-Agent", httpConfig.userAgent);
            connection.connect();
        } catch (IOException e) {
            throw new DataSourceException("Unable to connect", e, e instanceof SocketTimeoutException ? 2002 : 2001);
        }
        // An IOException from getResponseCode leaves here unwrapped, while ExoPlayer's
        // DefaultHttpDataSource wraps it as an HttpDataSourceException.
        int responseCode = connection.getResponseCode();
        if (responseCode < 200 || responseCode > 299) {
            connection.disconnect();
            throw new InvalidResponseCodeException(responseCode);
        }
        return connection.getInputStream();
    }
}
