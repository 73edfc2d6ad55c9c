// Stand-in for Play Core's pending-request entry (library role): what a service connection keeps until its task completes.
package tasks;

public interface Listener {
}
