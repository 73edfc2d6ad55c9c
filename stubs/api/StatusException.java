// Stand-in for Play services' ApiException (library role): a failure carrying its status.
package api;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.statusCode + ": ");
        this.status = status;
    }
}
