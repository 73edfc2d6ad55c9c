// Stand-in for a library class read only for its static a (library role).
package a3;

public class b0_2 {

    public static int a;
}
