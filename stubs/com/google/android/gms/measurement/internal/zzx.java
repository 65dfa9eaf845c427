// Stand-in for the measurement service's obfuscated per-context entry point, which can't be had
// here: it keeps one per context, and each keeps one unnamed.Analytics.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.Analytics;

public class zzx {

    private static final Map<Context, zzx> INSTANCES = new WeakHashMap<>();

    private final Analytics analytics = new Analytics(this);

    private zzx() {
    }

    /**
     * The one kept for this context.
     */
    public static zzx zzdq(Context context) {
        synchronized (INSTANCES) {
            zzx measurement = INSTANCES.get(context);
            if (measurement == null) {
                measurement = new zzx();
                INSTANCES.put(context, measurement);
            }
            return measurement;
        }
    }

    /**
     * The Analytics kept here, the same each time.
     */
    public Analytics zzbxu() {
        return analytics;
    }
}
