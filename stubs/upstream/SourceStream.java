// Stand-in for ExoPlayer's DataSourceInputStream (library role): the loaded bytes a parser reads.
package upstream;

import java.io.FilterInputStream;
import java.io.InputStream;

public class SourceStream extends FilterInputStream {
    public SourceStream(InputStream in) {
        super(in);
    }
}
