// Stand-in for the mobile ads interstitial, which can't be had here: no ad ever loads, and a
// listener is told so.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    /** The error told to the listener: no ad to show. */
    private static final int ERROR_NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No ad loads; a listener, if set, is told it failed.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Nothing is loaded, so nothing is shown.
     */
    public void show() {
    }
}
