// Stand-in for a chunk extractor (library role), one of the readers that app.layout.TypedFactory.get builds; nothing calls its members.
package chunk;

public final class ChunkReader {
}
