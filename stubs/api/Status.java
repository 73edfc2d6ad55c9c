// Stand-in for Play services' Status (library role): the code a call ended with.
package api;

public class Status {
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
