// Stand-in for an animation bound (library role): one end of a range.
package bounds;

public class Endpoint {
}
