// Stand-in for a wait callback (library role): told when a wait has finished.
package callbacks;

public interface Callback {
    void onWaitFinished();
}
