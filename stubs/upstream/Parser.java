// Stand-in for ExoPlayer's ParsingLoadable.Parser (library role).
package upstream;

import android.net.Uri;

import java.io.IOException;

public interface Parser {
    Object parse(Uri uri, SourceStream stream) throws IOException;
}
