// Stand-in for DivKit's image download callback: b on success, a on error (library role).
package r5;

public abstract class b_2 {

    public abstract void a();

    public abstract void b(a_2 value);
}
