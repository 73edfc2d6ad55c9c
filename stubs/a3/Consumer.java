// Stand-in for the library's Consumer (library role).
package a3;

public interface Consumer {

    void accept(Object obj);
}
