// Stand-in for the library's prioritized factory: P is its load priority (library role).
package l7;

public interface c0_2 {

    int P();
}
