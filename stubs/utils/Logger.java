// Stand-in for Lottie's Logger (library role): warnings go to logcat.
package utils;

import android.util.Log;

public final class Logger {

    public static void log(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
