/*
 * Fragment that shows one randomly chosen promoted app, or an empty message. On view creation it
 * first shows an app from the list cached in AppPreferences, then queues a network request for the
 * current list. PromoResponseListener stores the fresh list and shows an app from it only if none
 * is shown yet, and PromoErrorListener shows the empty state in the same case. The loaded flag,
 * set by showApp, is the shared state that stops a network reply from replacing an app already on
 * screen. Clicks on the container and the action button go to PromoClickListener.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.squareup.picasso.Picasso;
import com.syvalio.workout.FitnessApplication;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppPromoFragment extends Fragment {

    private View container;
    private TextView titleView;
    private ImageView iconView;
    private TextView nameView;
    private TextView descriptionView;
    private ImageButton actionButton;
    private TextView emptyView;
    /**
     * Becomes true once showApp has filled the views; both network listeners read it.
     */
    boolean loaded;
    /**
     * Set just before showApp, which reads its title, description and logo URL.
     */
    PromoApp app;

    AppPreferences prefs = AppPreferences.getInstance();
    private WorkoutPrefs store = WorkoutPrefs.getInstance(prefs.getWorkoutId());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_promo_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.title);
        nameView = view.findViewById(R.id.app_name);
        descriptionView = view.findViewById(R.id.description);
        iconView = view.findViewById(R.id.icon);
        actionButton = view.findViewById(R.id.action_button);
        emptyView = view.findViewById(R.id.empty);

        container = view.findViewById(R.id.promo_container);
        // clickListener is a field initializer, so it is already built here even though it is
        // declared at the end of the class.
        container.setOnClickListener(clickListener);

        // A boolean resource chooses which button image is used.
        boolean isRunningAmazon = getResources().getBoolean(R.bool.amazon);
        actionButton.setImageResource(isRunningAmazon ? R.drawable.fetchapptab_amazon : R.drawable.fetchapptab);
        actionButton.setOnClickListener(clickListener);

        String otherAppsStr = prefs.getOtherApps();
        // A missing or empty cache goes straight to the request. Malformed cached JSON is only
        // printed, and the views stay as inflated until a response arrives.
        if (!TextUtils.isEmpty(otherAppsStr)) {
            try {
                showRandomApp(new JSONArray(otherAppsStr));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // The response and error listeners hold this fragment and call back into showRandomApp or
        // showEmpty.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(PromoApp.getListUrl(), new PromoResponseListener(this), new PromoErrorListener(this));
        FitnessApplication.getInstance().getRequestQueue().add(jsonArrayRequest);
    }


    /**
     * Hides every app view and shows the empty message; it is package-visible so
     * PromoErrorListener can call it.
     */
    final void showEmpty() {
        titleView.setVisibility(View.GONE);
        nameView.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showApp() {
        titleView.setVisibility(View.VISIBLE);
        nameView.setVisibility(View.VISIBLE);
        descriptionView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        nameView.setText(app.getTitle());
        descriptionView.setText(app.getDescription());
        // Picasso loads the logo into the icon view asynchronously.
        Picasso.with(getActivity()).load(app.getLogoUrl()).into(iconView);

        loaded = true;
    }

    final void showRandomApp(JSONArray appsArray) {
        if (appsArray != null && appsArray.length()>0) {
            Random random = new Random();
            // nextInt(n) returns 0 to n-1, so for a list of 3 apps the index is 0, 1 or 2.
            int randomIndex = random.nextInt(appsArray.length());
            try {
                JSONObject appObject = appsArray.getJSONObject(randomIndex);
                app = new PromoApp(appObject);
                showApp();
            } catch (JSONException ex) {
                // A bad entry leaves no app shown; the check below then falls back to the empty
                // view, unless an earlier call already loaded one.
                ex.printStackTrace();
            }
        }

        // Also covers a null or empty array.
        if (!loaded) {
            showEmpty();
        }
    }

    private View.OnClickListener clickListener = new PromoClickListener(this);
}
