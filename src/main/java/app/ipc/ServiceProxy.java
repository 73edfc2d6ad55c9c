/*
 * Client side of a binder interface: transact sends a request parcel to the wrapped binder and
 * returns the reply after rethrowing any exception the remote side wrote into it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements ServiceInterface, IInterface {
    
    public final IBinder binder;

    public ServiceProxy(IBinder binder) {
        this.binder= binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
    
    /**
     * The request is recycled in every case, but the caller owns the returned reply and must
     * recycle it.
     */
    public final Parcel transact(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
