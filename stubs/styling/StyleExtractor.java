// Stand-in for AndroidX Core's TypefaceCompat style extractor (library role): weight and slant of a font.
package styling;

public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
