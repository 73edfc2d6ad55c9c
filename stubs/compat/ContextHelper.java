// Stand-in for androidx.core's ContextCompat (library role): hands on to the platform Context.
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ContextHelper {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
