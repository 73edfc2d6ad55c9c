// Stand-in for a library owner object that the wrapper holds (library role).
package host;

public class Host {
}
