// Stand-in for AndroidX Core's FontInfo (library role): one font's weight and slant. (Package fontstyle, not fonts: a fonts/ folder on the class path hides Robolectric's font assets.)
package fontstyle;

public class FontStyle {
    public final int weight;
    public final boolean italic;

    public FontStyle(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
