// Stand-in for AndroidX Core's WindowInsetsCompat builder for API 29 (library role).
package viewcompat;

public class Api29Impl {
}
