/*
 * Wraps a RemoteCallback so that holders hash and compare by the callback's underlying IBinder.
 * Two holders around the same remote binder therefore count as one entry in hash-based
 * collections.
 */
package unnamed;

import android.os.IBinder;

public class BinderHolder {
    final RemoteCallback binder;
    private final BinderCallback listener;

    BinderHolder(RemoteCallback binder) {
        this.binder = binder;
        this.listener = new HolderCallback(this);
    }

    public IBinder getBinder() {
        return binder.asBinder();
    }

    @Override
    public int hashCode() {
        return getBinder().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BinderHolder)) {
            return false;
        }

        return ((BinderHolder)o).getBinder().equals(binder.asBinder());
    }

}
