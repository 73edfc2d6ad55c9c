// Stand-in for a sample extractor (library role), one of the readers that app.layout.TypedFactory.get builds; nothing calls its members.
package sample;

public final class SampleReader {
}
