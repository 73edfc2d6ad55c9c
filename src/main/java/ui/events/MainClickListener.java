/*
 * One click handler for the main screen, where the action code fixed at construction picks the
 * job. 0 plays or stops the stream through RadioService, 1 offers a share dialog, 2 opens the
 * overflow menu, and 3 and 4 collapse or toggle the timer sheet. 5 starts or resets the countdown,
 * 6 raises the volume bar by 4, and any other code lowers it by 4. Cases 3 and 4 rely on
 * sheetOpen, which ActivityHolder keeps in step with the sheet.
 */
package ui.events;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quavovan.russia24radio.MainActivity;
import com.quavovan.russia24radio.R;
import com.quavovan.russia24radio.player.RadioService;

import radio.RadioConnection;

public final class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainClickListener(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0:
                // Nothing happens until a stream URL is known and the activity has a
                // radioConnection.
                if (!TextUtils.isEmpty(this.activity.streamUrl) && this.activity.radioConnection != null) {
                    final String streamUrl = this.activity.streamUrl;
                    // The service is read from RadioConnection's static field, not from the
                    // activity's connection object.
                    final RadioService service = RadioConnection.service;
                    final String currentUrl = service.streamUrl;
                    // Same stream toggles playback, another stream replaces the current one
                    if (currentUrl != null && currentUrl.equals(streamUrl)) {
                        if (!service.isPlaying()) {
                            service.play(service.streamUrl);
                        } else {
                            service.releaseResources();
                        }
                    } else {
                        // A playing stream is released before the new URL is played.
                        if (service.isPlaying()) {
                            service.releaseResources();
                        }
                        service.play(streamUrl);
                    }
                    break;
                } else {
                    break;
                }
            case 1: {
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setMessage(R.string.select_share);
                builder.setCancelable(true);
                // Both buttons share one intent; ShareClickListener fills in its text by variant 0
                // or 1 before opening the chooser.
                builder.setPositiveButton("Google Play", new ShareClickListener(this.activity, intent, 0));
                builder.setNegativeButton("Rustore", new ShareClickListener(this.activity, intent, 1));
                builder.create().show();
                break;
            }
            case 2: {
                final PopupMenu popupMenu = new PopupMenu(this.activity, this.activity.menuButton);
                final MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.menu, popupMenu.getMenu());
                // Item clicks go to MenuItemClickListener, which reaches the activity through this
                // listener.
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
                popupMenu.show();
                break;
            }
            case 3:
                // This case only closes the sheet; an already collapsed sheet is left alone.
                if (this.activity.sheetOpen) {
                    this.activity.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                } else {
                    break;
                }
            // Toggles the sheet: expanded when it is closed, otherwise collapsed.
            case 4:
                if (!this.activity.sheetOpen) {
                    this.activity.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                } else {
                    this.activity.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                }
            case 5:
                // remainingTime is 0 when no countdown runs, because RadioCountdownTimer sets it
                // on every tick and zeroes it on finish; otherwise the press calls resetTimer.
                if (this.activity.remainingTime == 0L) {
                    this.activity.scheduleFromPicker();
                    break;
                } else {
                    this.activity.resetTimer();
                    break;
                }
            case 6: {
                final int progress = this.activity.volumeSeekBar.getProgress();
                // SeekBar clamps to its range, so near the top a step moves less than 4, and a
                // change in progress reaches the bar's change listener.
                this.activity.volumeSeekBar.setProgress(progress + 4);
                break;
            }
            // Every code not matched above lowers the volume by 4, clamped at the bar's minimum.
            default: {
                final int progress = this.activity.volumeSeekBar.getProgress();
                this.activity.volumeSeekBar.setProgress(progress - 4);
                break;
            }
        }
    }
}
