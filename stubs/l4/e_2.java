// Stand-in for DivKit's histogram reporter built on a recorder (library role).
package l4;

public class e_2 {

    public final t6.s_2 recorder;

    public e_2(t6.s_2 recorder) {
        this.recorder = recorder;
    }
}
