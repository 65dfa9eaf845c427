// Stand-in for the Google Analytics tracker, which can't be had here: it logs each hit (tag
// "Tracker") and sends nothing anywhere.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    /**
     * No activity is tracked here.
     */
    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", "hit " + hit);
    }
}
