// Stand-in for Play services' client base (library role): the context it runs in and its availability checker.
package services;

import android.content.Context;

import availability.AvailabilityChecker;

public class ServiceClient {
    public final Context context;
    public final AvailabilityChecker checker;

    public ServiceClient(Context context, AvailabilityChecker checker) {
        this.context = context;
        this.checker = checker;
    }
}
