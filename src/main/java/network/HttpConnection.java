package network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import utils.Logger;

public final class HttpConnection implements Closeable {
  public final HttpURLConnection connection;

  public HttpConnection(HttpURLConnection connection) {
    this.connection = connection;
  }

  // Returns null for a 2xx response, otherwise a message with the error body.
  public final String getErrorMessage() {
    HttpURLConnection connection = this.connection;
    boolean ensureError = true;
    try {
      int responseCode = connection.getResponseCode();
      // Any 2xx code counts as success; if reading the code throws, the response is treated as an
      // error.
      if (responseCode / 100 == 2) {
        ensureError = false;
      }
    }
    catch (IOException ignored) {
    }

    if (ensureError) {
      StringBuilder message;
      try {
        message = new StringBuilder();
        message.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ").append(connection.getResponseCode()).append('\n');
        // The message starts with the URL and status code, then each line of the error body, each
        // ending in a newline.
        // With no error body, the message ends after the status line.
        InputStream errorStream = connection.getErrorStream();
        if (errorStream == null) {
          return message.toString();
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
        try {
          StringBuilder errorMessage = new StringBuilder();
          String s;
          while ((s = reader.readLine()) != null) {
            errorMessage.append(s);
            errorMessage.append('\n');
          }

          return message.append(errorMessage.toString()).toString();
        }
        finally {
          try {
            reader.close();
          }
          catch (Exception ignored) {
          }
        }
      }
      catch (IOException e) {
        // If reading the status or the body fails, the exception's message is returned instead.
        Logger.log("get error failed ", e);
        return e.getMessage();
      }
    }
    return null;
  }

  @Override
  public final void close() {
    // Releases the underlying connection without reading or checking the response.
    connection.disconnect();
  }
}
