package util;

import android.telephony.PhoneStateListener;

import com.quavovan.russia24radio.player.RadioService;

/**
 * Call states before API 31. Kind 1 passes them on to the service's CallMonitor.
 */
public final class LegacyPhoneListener extends PhoneStateListener {
    public final int kind;
    public final RadioService service;

    public LegacyPhoneListener(int kind, RadioService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        this.service.callMonitor.onCallStateChanged(state);
    }
}
