// Stand-in for ExoPlayer's ExoTimeoutException (library role): which operation timed out.
package r1;

public class p0_2 extends RuntimeException {

    public final int timeoutOperation;

    public p0_2(int timeoutOperation) {
        super("Player operation timed out: " + timeoutOperation);
        this.timeoutOperation = timeoutOperation;
    }
}
