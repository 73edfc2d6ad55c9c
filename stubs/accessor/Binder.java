// Stand-in for AppMetrica's activity lifecycle subscriber (library role).
package accessor;

import android.app.Activity;

public interface Binder {
    void subscribe(Activity activity);

    void unsubscribe(Activity activity);
}
