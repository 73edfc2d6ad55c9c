// Stand-in for the library's releasable resource (library role).
package a3;

public interface j_2 {

    void release();
}
