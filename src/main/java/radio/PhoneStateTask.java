package radio;

import android.telephony.TelephonyManager;

import java.util.TimerTask;

import com.quavovan.russia24radio.player.RadioService;

/**
 * Polls the call state on API 31 and later and hands each change to the service's
 * TelephonyCallbackImpl. Without READ_PHONE_STATE the state can't be read and nothing is handed on.
 */
public final class PhoneStateTask extends TimerTask {
    public final RadioService service;
    public final TelephonyManager telephonyManager;
    public int lastState = 0;

    public PhoneStateTask(RadioService service, TelephonyManager telephonyManager) {
        this.service = service;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public void run() {
        int state;
        try {
            state = this.telephonyManager.getCallState();
        } catch (SecurityException e) {
            return;
        }
        if (state != this.lastState) {
            this.lastState = state;
            this.service.telephonyCallback.onCallStateChanged(state);
        }
    }
}
