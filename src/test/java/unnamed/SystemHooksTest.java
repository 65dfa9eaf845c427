/*
 * Covers the custom tabs callback binder and two app hooks: asInterface choosing the local object
 * or a proxy, proxy calls reaching the Stub with and without bundles, the interface descriptor
 * reply, BinderHolder equality, ClientRegistry's user-unlock receiver, and Analytics being the
 * instance zzx keeps for a context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.UserManager;

import com.google.android.gms.measurement.internal.zzx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemHooksTest {

    @Test
    public void asInterfaceGivesTheLocalObjectOrAProxy() {
        Stub stub = new Stub();
        assertSame(stub, CustomTabsCallbackStub.asInterface(stub));
        // A plain Binder has no local interface, so it is wrapped in a proxy; a null binder gives
        // null.
        assertTrue(CustomTabsCallbackStub.asInterface(new Binder()) instanceof CustomTabsCallbackProxy);
        assertNull(CustomTabsCallbackStub.asInterface(null));
    }

    @Test
    public void proxyCallsReachTheStub() throws Exception {
        Stub stub = new Stub();
        RemoteCallback proxy = new CustomTabsCallbackProxy(stub);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // Calls go through the proxy's parcels to the Stub; a null bundle arrives as null and is
        // recorded as "no bundle".
        proxy.onEvent(5, bundle);
        proxy.onEvent(6, null);
        proxy.onExtraCallback("x", bundle);
        proxy.onExtraCallback("y", null);
        assertEquals(Arrays.asList(5, "v", 6, "no bundle", "x", "v", "y", "no bundle"), stub.got);
        Parcel reply = Parcel.obtain();
        // An INTERFACE_TRANSACTION reply carries the interface descriptor string.
        stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        assertEquals("android.support.customtabs.ICustomTabsCallback", reply.readString());
    }

    @Test
    public void binderHoldersCompareByBinder() {
        Stub stub = new Stub();
        BinderHolder holder = new BinderHolder(stub);
        // A proxy wrapping the stub compares equal to the stub itself and hashes the same, so
        // equality follows the underlying binder, not the wrapper.
        assertEquals(holder, new BinderHolder(new CustomTabsCallbackProxy(stub)));
        assertEquals(holder.hashCode(), new BinderHolder(new CustomTabsCallbackProxy(stub)).hashCode());
        assertNotEquals(holder, new BinderHolder(new Stub()));
    }

    @Test
    public void userUnlockReachesEveryRegistryOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // With the user still locked, each registry must wait for the unlock broadcast.
        shadowOf(app.getSystemService(UserManager.class)).setUserUnlocked(false);
        ClientRegistry first = new ClientRegistry(app, "first");
        ClientRegistry second = new ClientRegistry(app, "second");
        Intent unlock = new Intent(Intent.ACTION_USER_UNLOCKED);
        // Two registries yet one receiver: they share a single registration.
        assertEquals(1, shadowOf(app).getReceiversForIntent(unlock).size());
        app.sendBroadcast(unlock);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.unlocked && second.unlocked);
        // After the unlock is delivered, that receiver is unregistered.
        assertTrue(shadowOf(app).getReceiversForIntent(unlock).isEmpty());
    }

    @Test
    public void analyticsIsTheOneZzxKeepsForTheContext() {
        Context context = RuntimeEnvironment.getApplication();
        Analytics analytics = Analytics.getInstance(context);
        // getInstance returns the object zzx keeps for this context, and a second call returns the
        // same one.
        assertSame(zzx.zzdq(context).zzbxu(), analytics);
        assertSame(analytics, Analytics.getInstance(context));
        // A null context is refused.
        assertThrows(NullPointerException.class, () -> new Analytics(null));
    }

    /** Keeps each int or string and the bundle's "k" it is told. */
    static class Stub extends CustomTabsCallbackStub {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onEvent(int i, Bundle bundle) {
            // Records the int and then either the bundle's "k" value or "no bundle".
            got.addAll(Arrays.asList(i, bundle == null ? "no bundle" : bundle.getString("k")));
        }

        @Override
        public void onExtraCallback(String key, Bundle bundle) {
            got.addAll(Arrays.asList(key, bundle == null ? "no bundle" : bundle.getString("k")));
        }
    }
}
