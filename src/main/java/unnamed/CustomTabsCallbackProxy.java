/*
 * Sends custom-tabs callback events to another process. Each method writes the interface token,
 * its arguments and an optional bundle into a pooled Parcel, then fires a one-way transaction on
 * the stored binder: code 2 for onEvent, code 3 for onExtraCallback. The receiver must read the
 * fields in the same order they are written here.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Caller side of the callback. Each call is parcelled and sent over the remote binder, in the
 * layout CustomTabsCallbackStub.onTransact reads.
 */
class CustomTabsCallbackProxy implements RemoteCallback {

    private final IBinder remote;

    CustomTabsCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onEvent(int i, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
            data.writeInt(i);
            writeBundle(data, bundle);
            // FLAG_ONEWAY with a null reply parcel means transact does not wait for the remote
            // handler, so nothing is read back.
            remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            data.recycle();
        }
    }

    @Override
    public void onExtraCallback(String key, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
            data.writeString(key);
            writeBundle(data, bundle);
            remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    /**
     * Writes 1 and the bundle, or 0 alone for a null bundle.
     */
    private static void writeBundle(Parcel data, Bundle bundle) {
        if (bundle != null) {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
    }
}
