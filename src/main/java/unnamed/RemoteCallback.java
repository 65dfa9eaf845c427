package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {

    public void onResult(int i, Bundle bundle) throws RemoteException;

    public void onResultKey(String key, Bundle bundle) throws RemoteException;
}
