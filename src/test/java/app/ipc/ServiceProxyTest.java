/*
 * Runs ServiceProxy against an in-process Binder under Robolectric. transact sends a request
 * parcel with a transaction code and reads the exception header the service writes. It then either
 * returns the reply positioned just after that header or rethrows the remote exception.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceProxyTest {

    // Code 1 doubles the int it is sent; any other code answers with an exception.
    final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code == 1) {
                int value = data.readInt();
                reply.writeNoException();
                reply.writeInt(value * 2);
            } else {
                reply.writeException(new IllegalStateException("unknown code " + code));
            }
            return true;
        }
    };

    /**
     * Holds one int, which the code-1 branch of the service reads back.
     */
    static Parcel request(int value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(value);
        return parcel;
    }

    @Test
    public void transactReturnsTheReplyAfterItsExceptionHeader() throws Exception {
        ServiceProxy proxy = new ServiceProxy(service);
        // 21 is doubled to 42 and written after writeNoException, so readInt sees 42 only if
        // transact has already consumed the header.
        assertEquals(42, proxy.transact(request(21), 1).readInt());
    }

    @Test
    public void transactRethrowsTheRemoteException() {
        ServiceProxy proxy = new ServiceProxy(service);
        // Code 7 takes the service's else branch, so the exception type and message travel back
        // through the reply's exception header.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> proxy.transact(request(1), 7));
        assertEquals("unknown code 7", e.getMessage());
    }
}
