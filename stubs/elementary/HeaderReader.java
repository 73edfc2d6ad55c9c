// Stand-in for an elementary stream header reader (library role), one of the readers that app.layout.TypedFactory.get builds; nothing calls its members.
package elementary;

public final class HeaderReader {
}
