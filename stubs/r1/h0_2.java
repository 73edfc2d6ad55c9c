// Stand-in for ExoPlayer's player implementation class (library role), read only for its static a0.
package r1;

public class h0_2 {

    public static int a0;
}
