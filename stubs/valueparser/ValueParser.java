// Stand-in for Lottie's ValueParser (library role): reads one value from a JSON stream.
package valueparser;

import readerror.ReadException;

import stream.JsonStreamReader;

public interface ValueParser {
    Object parse(JsonStreamReader reader, float scale) throws ReadException;
}
