// Stand-in for ExoPlayer's Bundleable (library role): a value that a creator rebuilds from a Bundle.
package exoplayer;

public interface Bundleable {
}
