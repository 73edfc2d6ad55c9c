// Stand-in for ExoPlayer's SectionPayloadReader (library role): set up once, then handed each whole section.
package ts;

import base.TimestampAdjuster;

import output.OutputSink;

import util.ParsableByteArray;

public interface PayloadReader {
    void consume(TimestampAdjuster adjuster, OutputSink output, TrackIdGenerator idGenerator);

    void parseSection(ParsableByteArray data);
}
