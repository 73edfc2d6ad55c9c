/*
 * Receives one boolean result; CompletionTracker passes true when any load failed.
 */
package app.bundle;

public interface BoolCallback {

    void onResult(boolean value);
}
