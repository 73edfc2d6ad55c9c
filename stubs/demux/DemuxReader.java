// Stand-in for a media demuxer (library role), one of the readers that app.layout.TypedFactory.get builds; nothing calls its members.
package demux;

public final class DemuxReader {
}
