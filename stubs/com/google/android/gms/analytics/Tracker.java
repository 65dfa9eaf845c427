// Stand-in for the Google Analytics tracker, which can't be had here: it logs each hit (tag
// "Tracker") and sends nothing anywhere.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private boolean autoActivityTracking;

    Tracker() {
    }

    /**
     * Keeps the setting; no activity is tracked here.
     */
    public void enableAutoActivityTracking(boolean enabled) {
        this.autoActivityTracking = enabled;
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", "hit " + hit);
    }
}
