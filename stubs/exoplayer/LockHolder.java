// Stand-in for ExoPlayer's WakeLockManager and WifiLockManager (library role): the player holds no lock unless a wake mode is set, which the app never does.
package exoplayer;

public class LockHolder {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
