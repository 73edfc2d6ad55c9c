// Stand-in for ExoPlayer's Log (library role): errors go to logcat under the caller's tag.
package logging;

import android.util.Log;

public final class Logger {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
