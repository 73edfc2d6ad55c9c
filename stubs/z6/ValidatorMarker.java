// Stand-in for a DivKit parser marker interface that its validators implement (library role).
package z6;

public interface ValidatorMarker {
}
