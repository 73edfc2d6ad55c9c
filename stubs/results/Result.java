// Stand-in for Play services' AppSetIdInfo (library role): an ID and its scope (1 app, 2 developer).
package results;

public class Result {
    public final String value;
    public final int type;

    public Result(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
