// Stand-in for DivKit's histogram reporter delegate (library role).
package t6;

public class a_2 {
}
