/*
 * Base class for the calling side of a Binder interface. Subclasses get a parcel already stamped
 * with the interface token, fill it in, and send it through one of the two transact helpers, which
 * also recycle it.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected InterfaceProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The token written here is the one a receiving BinderStub checks with enforceInterface, so
     * every outgoing call should start from this parcel.
     */
    protected final Parcel obtainParcelWithToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Both parcels are recycled in finally, so the caller must not touch the data parcel after
     * this call. readException rethrows any exception reported by the remote side.
     */
    protected final void transactAndRead(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    /**
     * A RemoteException from transact is rethrown unchecked through sneakyThrow, so this method
     * can leave its signature without a throws clause. The parcel is still recycled first.
     */
    protected final void transactOneWay(int code, Parcel parcel) {
        try {
            try {
                // A one-way call has no reply parcel, so nothing is read back.
                this.binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
