// Stand-in for the library's callback target handed to a3.e_2.a (library role; never read by its callers).
package a3;

public interface g_2 {
}
