// Stand-in for a library class read only for its static s (library role).
package l7;

public class e0_2 {

    public static int s;
}
