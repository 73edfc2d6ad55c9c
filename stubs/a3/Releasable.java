// Stand-in for the library's releasable resource (library role).
package a3;

public interface Releasable {

    void release();
}
