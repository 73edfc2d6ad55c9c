// Stand-in for an ExoPlayer util element that a Consumer calls c on (library role).
package v1;

public interface g_2 {

    void c();
}
