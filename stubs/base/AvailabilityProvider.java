// Stand-in for Play services' GoogleApiAvailabilityLight as handed to a client (library role).
package base;

public interface AvailabilityProvider {
}
