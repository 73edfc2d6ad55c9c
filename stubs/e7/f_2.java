// Stand-in for a Kotlin range value (library role), read only as a constant.
package e7;

public class f_2 {
}
