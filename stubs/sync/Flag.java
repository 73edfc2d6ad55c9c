// Stand-in for a finished flag (library role), set when a wait ends.
package sync;

public final class Flag {
    public volatile boolean finished;
}
