/*
 * Single-method callback that receives a zzant result.
 */
package unnamed;

import com.google.android.gms.internal.zzant;

public interface ResultCallback {
    void onResult(zzant result);
}
