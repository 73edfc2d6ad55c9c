// Stand-in for a transport stream extractor (library role), one of the readers that app.layout.TypedFactory.get builds; nothing calls its members.
package transport;

public final class TransportReader {
}
