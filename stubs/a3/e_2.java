// Stand-in for the library's value-with-target callback (library role).
package a3;

public interface e_2 {

    void a(Object value, g_2 target);
}
