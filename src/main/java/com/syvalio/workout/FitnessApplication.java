/*
 * Holds process-wide services. onCreate stores this object in a static field, initialises the
 * Firebase, analytics and Facebook SDKs, and builds two Volley request queues. Activities reach
 * these through getInstance, which returns null until onCreate has run. The analytics Tracker is
 * not built at start-up but on the first getTracker call.
 */
package com.syvalio.workout;

import android.support.multidex.MultiDexApplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.firebase.client.Firebase;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import unnamed.Analytics;

public class FitnessApplication extends MultiDexApplication {

    private RequestQueue requestQueue;

    private RequestQueue secondaryRequestQueue;

    private Analytics appAnalytics;

	private Tracker tracker;

	private static FitnessApplication instance;

	public static FitnessApplication getInstance() {
		return instance;
	}

	@Override
    public void onCreate() {
		super.onCreate();
        instance = this;
		Firebase.setAndroidContext(this);
		appAnalytics = Analytics.getInstance(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        requestQueue = Volley.newRequestQueue(this);
        secondaryRequestQueue = Volley.newRequestQueue(this);
    }

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

	/**
	 * Synchronized so two first calls cannot each build a Tracker. The first call creates it from
	 * the global_tracker XML config and turns on automatic activity reports; later calls return
	 * the same object.
	 */
	synchronized public Tracker getTracker() {
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			tracker = analytics.newTracker(R.xml.global_tracker);
			analytics.enableAutoActivityReports(this);
		}
		return tracker;
	}
}
