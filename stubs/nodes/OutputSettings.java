// Stand-in for jsoup's Document.OutputSettings (library role): wraps org.jsoup's settings.
package nodes;

public final class OutputSettings {
    public final org.jsoup.nodes.Document.OutputSettings settings = new org.jsoup.nodes.Document.OutputSettings();

    // Older jsoup prepared its charset encoder here; org.jsoup 1.18 prepares it itself when escaping.
    public void prepare() {
    }
}
