// Stand-in for ExoPlayer's Subtitle (library role): what a subtitle decoder gives back.
package text;

public interface Subtitle {
}
