// Stand-in for DivKit's histogram recorder (library role).
package t6;

public class s_2 {
}
