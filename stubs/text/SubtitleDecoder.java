// Stand-in for ExoPlayer's SimpleSubtitleDecoder (library role): decodes one sample into a subtitle.
package text;

public abstract class SubtitleDecoder {

    public abstract Subtitle decode(byte[] data, int length, boolean reset);
}
