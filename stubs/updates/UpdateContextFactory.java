// Stand-in for Play Core's context module (library role): holds the application context.
package updates;

import android.content.Context;

public final class UpdateContextFactory {
    public final Context context;

    // Kind 1 is the only one used: the application context.
    public UpdateContextFactory(Context context, int kind) {
        this.context = context;
    }
}
