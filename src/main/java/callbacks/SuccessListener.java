package callbacks;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.quavovan.russia24radio.MainActivity;

import tasks.OnSuccessListener;

/**
 * Task success listener whose kind picks the work. Kind 11 receives MainActivity's update info and
 * starts the update flow when an update is available.
 */
public final class SuccessListener implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public SuccessListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(final Object result) {
        if (this.kind == 11) {
            final AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
            // 2 is UPDATE_AVAILABLE.
            if (appUpdateInfo.availability == 2) {
                ((MainActivity) this.target).startUpdateFlow(appUpdateInfo);
            }
        }
    }
}
