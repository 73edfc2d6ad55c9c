// Stand-in for a library class holding a range constant e (library role).
package q7;

public class w_2 {

    public static final e7.f_2 e = new e7.f_2();
}
