// Stand-in for Lottie's JsonReader (library role); hands the reading on to android.util.JsonReader.
package stream;

import android.util.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import readerror.ReadException;

public final class JsonStreamReader {
    private final JsonReader reader;

    /**
     * Reads from a String here, unlike Lottie, whose reader is made from an Okio BufferedSource
     * through JsonReader.of.
     */
    public JsonStreamReader(String json) {
        reader = new JsonReader(new StringReader(json));
    }

    // The next token as 1 + its android.util.JsonToken ordinal, so 1 is BEGIN_ARRAY.
    public int peekToken() throws ReadException {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException | IllegalStateException e) {
            throw new ReadException(e);
        }
    }

    public void beginArray() throws ReadException {
        try {
            reader.beginArray();
        } catch (IOException | IllegalStateException e) {
            throw new ReadException(e);
        }
    }

    public void endArray() throws ReadException {
        try {
            reader.endArray();
        } catch (IOException | IllegalStateException e) {
            throw new ReadException(e);
        }
    }

    public boolean hasNext() throws ReadException {
        try {
            return reader.hasNext();
        } catch (IOException | IllegalStateException e) {
            throw new ReadException(e);
        }
    }

    public double nextDouble() throws ReadException {
        try {
            return reader.nextDouble();
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            throw new ReadException(e);
        }
    }
}
