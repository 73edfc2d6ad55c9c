// Stand-in for AndroidX Core's WindowInsetsCompat builder for older APIs (library role).
package viewcompat;

public class LegacyImpl {
}
