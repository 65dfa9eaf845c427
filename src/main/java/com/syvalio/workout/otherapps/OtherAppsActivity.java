/*
 * Lists other apps to promote and opens the store page of a tapped entry. It first fills the list
 * from the JSON cached in the app preferences, then always requests the list from PromoApp's URL
 * through the shared Volley queue. The response and error listeners reach back into the activity
 * through the static accessors, with showApps feeding new JSON into populateApps.
 */
package com.syvalio.workout.otherapps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.syvalio.workout.FitnessApplication;
import com.syvalio.workout.R;
import com.syvalio.workout.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPreferences;
import unnamed.OtherAppsAdapter;
import unnamed.OtherAppsErrorListener;
import unnamed.OtherAppsResponseListener;
import unnamed.PromoApp;
import unnamed.WorkoutPrefs;

public class OtherAppsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private AppPreferences settings = AppPreferences.getInstance();
	private WorkoutPrefs userStore = WorkoutPrefs.getInstance(settings.getWorkoutId());
	
	private List<PromoApp> apps;
	private OtherAppsAdapter adapter;	
	private ListView listView;
	private ProgressBar progressBar;

	/**
	 * Static accessors let code outside the class read or replace the list, read the preferences
	 * and push new JSON into populateApps.
	 */
	public static List<PromoApp> getApps(OtherAppsActivity activity) { return activity.apps; }
	public static void setApps(OtherAppsActivity activity, List<PromoApp> apps) { activity.apps = apps; }
	public static AppPreferences getPreferences(OtherAppsActivity activity) { return activity.settings; }
	public static void showApps(OtherAppsActivity activity, JSONArray response) { activity.populateApps(response); }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_apps);
		listView = findViewById(R.id.other_apps_list);
		progressBar = findViewById(R.id.other_apps_progress);

		progressBar.setIndeterminate(true);
		adapter = new OtherAppsAdapter(this, apps);       
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		//Get apps from settings if available
		String results = settings.getOtherApps();
		// Cached JSON shows entries at once; a malformed cache is only logged and the network
		// request below still runs.
		if (!TextUtils.isEmpty(results)) {
			try {
				JSONArray jsonRoot = new JSONArray(results);
				populateApps(jsonRoot);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}        
		// Get Apps	    
		JsonArrayRequest request;        	
		request = new JsonArrayRequest(PromoApp.getListUrl(), new OtherAppsResponseListener(this), new OtherAppsErrorListener(this));
		FitnessApplication fitnessApp = FitnessApplication.getInstance();
		RequestQueue requestQueue = fitnessApp.getRequestQueue();
		requestQueue.add(request);
	}

	/**
	 * A null response leaves the current list in place. Otherwise the list is rebuilt from
	 * scratch, and an element that fails to parse is logged and skipped. The progress bar gives
	 * way to the list only after at least one entry parses, so an empty array leaves the spinner
	 * showing.
	 */
	private void populateApps(JSONArray response) {
		if(response != null) {
			apps = new ArrayList<PromoApp>(response.length());
			for (int i=0; i < response.length(); i++) {
				try {
					JSONObject jsonObject = response.getJSONObject(i);
					PromoApp app = new PromoApp(jsonObject);
					apps.add(app);
					progressBar.setVisibility(View.INVISIBLE);
					listView.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the list built by the last populateApps call.
		PromoApp app = apps.get(position);
		Intent download = new Intent(Intent.ACTION_VIEW);
		download.setData(Uri.parse(app.getMarketUrl()));
		// Without an app to handle the store URL the tap is only logged and nothing opens.
		try {
			startActivity(download);
		} catch (ActivityNotFoundException anfe) {
			Log.d("OtherAppsActivity", anfe.toString());
		}
	}
}
