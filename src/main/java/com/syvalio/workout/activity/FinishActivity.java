/*
 * Shows the end-of-workout screen with a banner ad. Its preference fields are set when the object
 * is constructed, before onCreate. So the workout id they use is the one in AppPreferences at that
 * moment.
 */
package com.syvalio.workout.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.syvalio.workout.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import unnamed.AppPreferences;
import unnamed.WorkoutPrefs;

public class FinishActivity extends BaseActivity {

    private AppPreferences session = AppPreferences.getInstance();
    private WorkoutPrefs preferences = WorkoutPrefs.getInstance(session.getWorkoutId()); 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without a stored title the activity keeps its default one.
		if (session.getTitle() != null)
			setTitle(session.getTitle());
		
		setContentView(R.layout.activity_finish);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdView mAdView = findViewById(R.id.adView);
        // The test device id from resources makes requests from that device get test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device))
                .build();
        mAdView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning false leaves every item, including the enabled Up button, unhandled here.
		return false;
	}
}
