// Stand-in for Play Core's InstallException (library role): a failed request with its error code.
package errors;

public final class ErrorStatus extends Exception {
    public ErrorStatus(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
