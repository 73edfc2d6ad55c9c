// Stand-in for DivKit's downloaded (cached) bitmap handed to a download callback (library role).
package r5;

public class a_2 {
}
