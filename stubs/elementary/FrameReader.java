// Stand-in for an elementary stream frame reader (library role), one of the readers that app.layout.TypedFactory.get builds; nothing calls its members.
package elementary;

public final class FrameReader {
}
