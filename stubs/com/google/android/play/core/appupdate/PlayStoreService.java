// Stand-in for the Play Store's side of the update service (a service, not rebuilt): no update unless a test's own call sets one.
package com.google.android.play.core.appupdate;

public final class PlayStoreService {
    private boolean updateAvailable;

    public void setUpdateAvailable(boolean available) {
        updateAvailable = available;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }
}
