// Stand-in for DivKit's histogram configuration with its recorder (b) and reporter (c) providers (library role).
package t6;

import inject.InstanceProvider;

public class o_2 implements p_2 {

    public final InstanceProvider b;

    public final InstanceProvider c;

    public o_2(InstanceProvider b, InstanceProvider c) {
        this.b = b;
        this.c = c;
    }
}
