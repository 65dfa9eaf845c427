/*
 * Shows the app's home screen: today's, longest and total exercise time, five navigation controls,
 * an ad banner and an options menu. On each create and resume it reads the cached exercises for
 * the current workout and, if there are none, queues a network request for them. The ad-free
 * purchase is set up only when ads are still showing, a license key exists and the debug flag is
 * off. Purchase results reach the billing helper through onActivityResult, and the helper is
 * disposed in onDestroy. The static accessors hand this private state to code outside the class.
 */
package com.syvalio.workout.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.syvalio.workout.FitnessApplication;
import com.syvalio.workout.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import unnamed.ActivityActions;
import unnamed.ApiRequest;
import unnamed.AppPreferences;
import unnamed.BillingHelper;
import unnamed.BillingPurchaseListener;
import unnamed.BillingSetupListener;
import unnamed.DailyRecord;
import unnamed.DateHelper;
import unnamed.HistoryClickListener;
import unnamed.NewWorkoutClickListener;
import unnamed.OtherAppsClickListener;
import unnamed.PurchaseCallback;
import unnamed.PurchaseListener;
import unnamed.PurchaseStateListener;
import unnamed.RequestFactory;
import unnamed.SettingsClickListener;
import unnamed.StartWorkoutClickListener;
import unnamed.ToastErrorListener;
import unnamed.WorkoutHistory;
import unnamed.WorkoutPrefs;
import unnamed.WorkoutResponseListener;

@SuppressWarnings("deprecation")
public class WelcomeActivity extends BaseActivity {
	private static final String TAG = WelcomeActivity.class.getSimpleName();

	/**
	 * Refilled from userStore on every loadSession call, so it stays null until some saved
	 * exercises exist.
	 */
	public String workoutJson;		
	private AppPreferences settings = AppPreferences.getInstance();
	/**
	 * Bound to the workout id stored at the moment the activity object is built, before onCreate
	 * can store the featured default id.
	 */
	private WorkoutPrefs userStore = WorkoutPrefs.getInstance(settings.getWorkoutId());

	private ImageView logoView; 
	private View buttonLeft, buttonCenter, buttonRight, buttonNewWorkout;
	
	private TextView todayTimeText;
	private TextView maxTimeText;
	private TextView totalTimeText;
	
	/**
	 * Stays null when the activity starts ad-free, in debug, or without a license key;
	 * purchaseAdsFree and onActivityResult check for that.
	 */
	private BillingHelper billingHelper;		

	private PurchaseCallback purchaseListener = new PurchaseStateListener(this);
	private PurchaseListener purchaseFinishedListener = new BillingPurchaseListener(this);
	
	private Context appContext;
	private RequestQueue requestQueue;
	
	private int animDuration;
	private AdView adView;

	/**
	 * These static accessors take the activity as an explicit argument and expose its private
	 * fields and removeAds to code outside the class.
	 */
	public static Context getContext(WelcomeActivity activity) { return activity.appContext; }
	public static void applyPremium(WelcomeActivity activity) { activity.removeAds(); }
	public static BillingHelper getBillingHelper(WelcomeActivity activity) { return activity.billingHelper; }
	public static void setBillingHelper(WelcomeActivity activity, BillingHelper helper) { activity.billingHelper = helper; }
	public static PurchaseCallback getInventoryListener(WelcomeActivity activity) { return activity.purchaseListener; }
	public static WorkoutPrefs getResponseCache(WelcomeActivity activity) { return activity.userStore; }
	public static AppPreferences getWorkout(WelcomeActivity activity) { return activity.settings; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity itself serves as the context for resources and messages.
		this.appContext = this;		
		
		setContentView(R.layout.activity_welcome);
		if (settings.getTitle()!=null) setTitle(settings.getTitle());			
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		
		// Force the overflow menu to show even on devices with a hardware menu key
		try {
		    ViewConfiguration config = ViewConfiguration.get(this);
		    // Any reflection failure, such as a missing field, lands in the catch below, so the
		    // activity still starts with the default menu behaviour.
		    Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
		    if(menuKeyField != null) {
		        menuKeyField.setAccessible(true);
		        menuKeyField.setBoolean(config, false);
		    }
		} catch (Exception e) {
			// presumably, not relevant
		}
			
		logoView = findViewById(R.id.welcome_logo);
		logoView.setOnClickListener(new StartWorkoutClickListener(this));
		buttonNewWorkout = findViewById(R.id.btn_new_workout);
		buttonNewWorkout.setOnClickListener(new NewWorkoutClickListener(this));
		buttonRight = findViewById(R.id.btn_welcome_right);
		buttonRight.setOnClickListener(new OtherAppsClickListener(this));
		buttonCenter = findViewById(R.id.btn_welcome_center);
		buttonCenter.setOnClickListener(new SettingsClickListener(this));
		buttonLeft = findViewById(R.id.btn_welcome_left);
		buttonLeft.setOnClickListener(new HistoryClickListener(this));
		
		// Hardware volume keys then change the music stream rather than the ringer while this
		// screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);	
		
		try {
			loadSession();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		animDuration = getResources().getInteger(R.integer.long_animation_duration);

		adView = findViewById(R.id.adView);
		// Ad-free users get neither the banner nor billing setup; others get both, except that
		// billing is skipped when the debug flag is on.
		if (settings.isAdsFree()) {
			adView.setVisibility(View.GONE);
		} else {
			//Setup In App Billing
			if (!getResources().getBoolean(R.bool.debug)) setupBilling();
			//Setup ads
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(getString(R.string.test_ad_deviceId))
			.build();
			adView.loadAd(adRequest);
		}
	}
	
	/**
	 * Called from both onCreate and onResume, so a failed or pending fetch is retried each time
	 * the screen returns to the front while no exercises are cached. A missing workout id is first
	 * replaced by the featured id from resources, and that id is then used in the request.
	 */
	public void loadSession() throws JSONException {
		workoutJson = userStore.getSavedExercises();	
		if (settings.getWorkoutId() == null) {
			settings.setWorkoutId(appContext.getString(R.string.config_featured_workoutId));
		}
		if (workoutJson == null) {			
			requestQueue = FitnessApplication.getInstance().getRequestQueue();
			ApiRequest jsonObjectRequest = RequestFactory.getInstance().getWorkout(settings.getWorkoutId(), new WorkoutResponseListener(this), new ToastErrorListener(this));
			requestQueue.add(jsonObjectRequest);	      
		} 
	}

    @Override
    protected void onResume() {
        super.onResume();
        updateStats();	
		try {
			loadSession();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * The three TextViews are looked up on the first call only. Today's text comes from the first
	 * record whose date equals today. The maximum and total are written only when above zero, so
	 * with no records the layout's own text stays. For example, records of 600000 and 1200000 ms
	 * give a maximum of 20m:00s and a total of 30m:00s.
	 */
	private void updateStats() {
	    if (todayTimeText == null) {
	        todayTimeText = findViewById(R.id.today_time_exercising_text);
	        maxTimeText = findViewById(R.id.max_time_exercising_text);
	        totalTimeText = findViewById(R.id.total_time_exercising_text);
	    }

		Date today = DateHelper.today();
		boolean hasToday = false;
		long maxTimeExercising = 0;
		long totalTimeExercising = 0;
		
	    for (DailyRecord r : WorkoutHistory.getInstance().getRecords()) {
	        long record = r.getTimeExercising();
	        if (!hasToday && r.getDate().equals(today)) {
	            todayTimeText.setText(formatDuration(record));
	            hasToday = true;
	        }
	        if (maxTimeExercising < record) {
	            maxTimeExercising = record;
	        }
	        totalTimeExercising += record;
	    }

        if (maxTimeExercising > 0) {
            maxTimeText.setText(formatDuration(maxTimeExercising));
        }
        if (totalTimeExercising > 0) {
            totalTimeText.setText(formatDuration(totalTimeExercising));
        }
	}
	
    /**
     * Splits milliseconds into whole hours, leftover minutes and leftover seconds, and drops the
     * seconds once there is at least one hour. For example, 3725000 ms gives 1 h, 62 - 60 = 2 min
     * and "01h:02m", while 125000 ms gives 0 h, 2 min, 125 - 120 = 5 s and "02m:05s".
     */
    private String formatDuration(long record) {
        long hours = TimeUnit.MILLISECONDS.toHours(record);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(record) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(record));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(record) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(record));
        if (hours > 0)             
            return String.format("%02dh:%02dm", hours, minutes);
        else            
            return String.format("%02dm:%02ds", minutes, seconds);
    }


	private void setupBilling() {		
		// Without a license key string, billingHelper stays null and a later purchase attempt
		// shows the billing alert.
		if (!TextUtils.isEmpty(getString(R.string.billing_public_license_key))) {
			billingHelper = new BillingHelper(this, getString(R.string.billing_public_license_key));
			billingHelper.startSetup(new BillingSetupListener(this));
		}
	}

	/**
	 * Debug builds route to ActivityActions.debugPurchase. Otherwise the "ads_free" item is bought
	 * through the helper, or an alert is shown when billing was never set up.
	 */
	private void purchaseAdsFree() {
		if(getResources().getBoolean(R.bool.debug)) {
			ActivityActions.debugPurchase(this);
		}
		else if (billingHelper != null) {
			billingHelper.launchPurchaseFlow(WelcomeActivity.this, "ads_free", 10001, purchaseFinishedListener, "");
		} else {
			showAlert(getString(R.string.alert_billing));
		}
	}

	/**
	 * Persists the ad-free flag, so the next onCreate hides the banner at once and
	 * onCreateOptionsMenu drops the remove-ads item.
	 */
	private void removeAds() {
		settings.setAdsFree(true);
		adView.setVisibility(View.GONE);
	}	

	public void logError(String msg) {
		Log.e(TAG, "**** Error: " + msg);
	}

	public void showAlert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		getMenuInflater().inflate(R.menu.welcome, menu);
		// The remove-ads item is offered only while ads are still enabled.
		if (settings.isAdsFree()) {
			menu.removeItem(R.id.welcome_menu_remove_ads);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns false only for items this screen does not handle.
		boolean result = true;
		if (item.getItemId() == R.id.welcome_menu_settings) {
			ActivityActions.openSettings(this);
		} else if (item.getItemId() == R.id.welcome_menu_about) {
			ActivityActions.openAbout(this);
		} else if (item.getItemId() == R.id.welcome_menu_remove_ads) {
			purchaseAdsFree();
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the field after dispose makes any later onActivityResult skip the helper.
		if (billingHelper != null) billingHelper.dispose();
		billingHelper = null;
		adView.destroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + responseCode + "," + data);

		// Pass on the activity result to the helper for handling
		if (billingHelper != null) {
			// The helper reports whether the result belonged to it; only results it declines are
			// passed to the superclass.
			if (!billingHelper.handleActivityResult(requestCode, responseCode, data)) {
				// not handled, so handle it ourselves
				super.onActivityResult(requestCode, responseCode, data);
			} else {
				Log.d(TAG, "onActivityResult handled by IABUtil.");
			}
		}
	}

}
