package radio;

import android.os.Binder;

import com.quavovan.russia24radio.player.RadioService;

/**
 * Hands the service itself to a client in the same process.
 */
public final class RadioBinder extends Binder {
    public final RadioService service;

    public RadioBinder(RadioService service) {
        this.service = service;
    }
}
