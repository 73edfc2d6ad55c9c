// Stand-in for ExoPlayer's ExoPlayerLibraryInfo (library role): the registered library modules.
package exoplayer;

public final class PlayerRegistry {
    public static String registeredModules = "goog.exo.core";
}
