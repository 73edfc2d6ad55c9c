// Stand-in for the library's prioritized factory: P is its load priority (library role).
package l7;

public interface PrioritizedFactory {

    int P();
}
