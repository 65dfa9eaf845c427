// Stand-in for Google Analytics, which can't be had here (the served versions clash with
// play-services-basement): it makes trackers that log their hits and send nothing anywhere.
package com.google.android.gms.analytics;

import android.app.Application;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class GoogleAnalytics {

    private static final Map<Context, GoogleAnalytics> INSTANCES = new WeakHashMap<>();

    private GoogleAnalytics() {
    }

    /**
     * Keeps one per application context.
     */
    public static GoogleAnalytics getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        synchronized (INSTANCES) {
            GoogleAnalytics analytics = INSTANCES.get(applicationContext);
            if (analytics == null) {
                analytics = new GoogleAnalytics();
                INSTANCES.put(applicationContext, analytics);
            }
            return analytics;
        }
    }

    /**
     * A tracker configured by the given XML resource; nothing in it is read here.
     */
    public Tracker newTracker(int xmlResId) {
        return new Tracker();
    }

    /**
     * Nothing is reported here.
     */
    public void enableAutoActivityReports(Application application) {
    }
}
