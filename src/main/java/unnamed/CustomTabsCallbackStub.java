/*
 * Receiving side of a Binder interface with the descriptor
 * "android.support.customtabs.ICustomTabsCallback". onTransact unpacks incoming calls and
 * dispatches them to onEvent and onExtraCallback, which subclasses implement. asInterface returns
 * the local object in the same process, or otherwise wraps a remote binder in
 * CustomTabsCallbackProxy.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomTabsCallbackStub extends Binder implements RemoteCallback
{
  public CustomTabsCallbackStub()
  {
    // Registering the descriptor here is what lets queryLocalInterface in asInterface return this
    // object in-process.
    attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
  }

  public static RemoteCallback asInterface(IBinder binder)
  {
    if (binder == null) {
        return null;
    }
    IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsCallback");
    // A local match is returned directly, so same-process calls skip parceling. Any other binder
    // gets a proxy.
    if ((localInterface != null) && ((localInterface instanceof RemoteCallback))) {
        return (RemoteCallback)localInterface;
    }
    return new CustomTabsCallbackProxy(binder);
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    // Codes not listed here go to Binder's default handling.
    default:
      return super.onTransact(code, data, reply, flags);
    case 2:
      data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
      // Wire format: an int, then an int flag where non-zero means a Bundle follows, then that
      // Bundle. A zero flag passes null.
      onEvent(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
      return true;
    case 3:
      data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
      onExtraCallback(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
      return true;
    // This case writes only the descriptor to the reply, then leaves the switch and returns true.
    case 1598968902: 
      reply.writeString("android.support.customtabs.ICustomTabsCallback");
    }
    return true;
  }
}
