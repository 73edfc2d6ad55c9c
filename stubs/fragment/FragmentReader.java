// Stand-in for a fragmented media extractor (library role), one of the readers that app.layout.TypedFactory.get builds; nothing calls its members.
package fragment;

public final class FragmentReader {
}
