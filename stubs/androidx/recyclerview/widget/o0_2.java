// Stand-in for an obfuscated library holder of four ints (fallback options: locations a, excluded locations b, tracks c, excluded tracks d; also read as relative padding start a, top b, end c, bottom d).
package androidx.recyclerview.widget;

public final class o0_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public o0_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
