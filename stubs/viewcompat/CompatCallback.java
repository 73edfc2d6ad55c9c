// Stand-in for an AndroidX Core compat callback interface (library role).
package viewcompat;

public interface CompatCallback {
}
