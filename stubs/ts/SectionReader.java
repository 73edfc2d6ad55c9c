// Stand-in for ExoPlayer's SectionReader (library role): gathers sections for the reader it wraps.
package ts;

public class SectionReader {
    public final PmtReader reader;

    public SectionReader(PmtReader reader) {
        this.reader = reader;
    }
}
