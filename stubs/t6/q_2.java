// Stand-in for DivKit's histogram configuration provider marker (library role).
package t6;

public interface q_2 {
}
