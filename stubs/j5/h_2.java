// Stand-in for a library value that a provider builds anew on each get (library role).
package j5;

public class h_2 {
}
