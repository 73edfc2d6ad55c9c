// Stand-in for AndroidX Core's FontInfo (library role): one font's weight and slant.
package fonts;

public class FontStyle {
    public final int weight;
    public final boolean italic;

    public FontStyle(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
