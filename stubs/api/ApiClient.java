// Stand-in for Play services' Api.Client (library role): a client of a Play services API.
package api;

public interface ApiClient {
    // The lowest Play services version code the client works with.
    int getMinVersion();
}
