// Stand-in for AndroidX Core's WindowInsetsCompat builder for API 30 and up (library role).
package viewcompat;

public class Api30Impl {
}
