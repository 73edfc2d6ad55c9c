// Stand-in for the library's Consumer (library role).
package a3;

public interface i_2 {

    void accept(Object obj);
}
