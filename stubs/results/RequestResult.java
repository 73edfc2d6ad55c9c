// Stand-in for a Play services call result (library role): status 0 with a value, or a failure status.
package results;

public class RequestResult {
    public final int status;
    public final Object value;

    public RequestResult(int status, Object value) {
        this.status = status;
        this.value = value;
    }
}
