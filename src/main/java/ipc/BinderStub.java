/*
 * Base class for the receiving side of a Binder interface. It registers itself under a descriptor,
 * checks the caller's interface token on user calls, and passes them to subclasses.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes up to 0xFFFFFF are application calls. For these the caller's token must match this
        // stub's descriptor before handleTransaction runs. Higher codes go to Binder's own
        // handling first and reach the subclass only if Binder declines them.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return handleTransaction(i, parcel, parcel2, i2);
    }

    protected abstract boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2);
}
