package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzx;

public final class Analytics {
    private final zzx measurement;

    /**
     * The measurement object is passed through a non-null check before it is stored.
     */
    public Analytics(zzx measurement) {
        this.measurement = Preconditions.checkNotNull(measurement);
    }

    /**
     * Returns the Analytics instance built by the measurement object bound to this context.
     */
    public static Analytics getInstance(Context context) {
        return zzx.zzdq(context).zzbxu();
    }
}
