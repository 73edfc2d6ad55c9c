// Stand-in for Play services' GoogleApiAvailability (library role): the process-wide availability checker.
package availability;

public class AvailabilityService extends AvailabilityChecker {
    public static final AvailabilityService instance = new AvailabilityService();
}
