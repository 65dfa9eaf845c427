/*
 * Bridges BinderCallback to the remote callback in BinderHolder.binder, reading that field on
 * every call so a replaced binder is used. RemoteException is caught and printed here, so callers
 * never see it.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Forwards each callback to the holder's binder. A failed remote call is only printed.
 */
class HolderCallback implements BinderCallback {

    final BinderHolder holder;

    HolderCallback(BinderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onEvent(int i, Bundle bundle) {
        try {
            holder.binder.onEvent(i, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExtraCallback(String key, Bundle bundle) {
        try {
            holder.binder.onExtraCallback(key, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
