// Stand-in for ExoPlayer's TsExtractor.PmtReader (library role): the program map reader for one PID.
package ts;

public class PmtReader {
    public final TsExtractor extractor;
    public final int pid;

    public PmtReader(TsExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
