// Stand-in for ExoPlayer's ExoTimeoutException (library role): which operation timed out.
package exoplayer;

public class ExoTimeoutException extends RuntimeException {

    public final int timeoutOperation;

    public ExoTimeoutException(int timeoutOperation) {
        super("Player operation timed out: " + timeoutOperation);
        this.timeoutOperation = timeoutOperation;
    }
}
