// Stand-in for Play services' GmsClientSupervisor (library role): the one per process, on the application context.
package services;

import android.content.Context;

public class ServiceRegistry {
    public static ServiceRegistry instance;
    public final Context context;

    public ServiceRegistry(Context context) {
        this.context = context;
    }
}
