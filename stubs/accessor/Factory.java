// Stand-in for AppMetrica's fragment listener (library role): what the fragment lifecycle callback reports to.
package accessor;

public interface Factory {
}
