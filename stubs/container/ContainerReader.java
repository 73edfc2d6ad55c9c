// Stand-in for a media container extractor (library role), one of the readers that app.layout.TypedFactory.get builds; nothing calls its members.
package container;

public final class ContainerReader {
}
