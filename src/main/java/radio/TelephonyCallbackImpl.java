package radio;

import android.telephony.TelephonyCallback;

import com.quavovan.russia24radio.player.RadioService;

/**
 * Call states on API 31 and later, passed on to the service's CallMonitor. PhoneStateTask feeds it
 * by polling.
 */
public final class TelephonyCallbackImpl extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final RadioService service;

    public TelephonyCallbackImpl(RadioService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state) {
        this.service.callMonitor.onCallStateChanged(state);
    }
}
