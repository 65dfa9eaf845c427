/*
 * Binder interface for callbacks across processes, with one method for an integer event and one
 * for a string-keyed extra; each carries a Bundle and may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {

    public void onEvent(int i, Bundle bundle) throws RemoteException;

    public void onExtraCallback(String key, Bundle bundle) throws RemoteException;
}
