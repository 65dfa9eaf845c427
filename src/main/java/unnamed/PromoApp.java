/*
 * One parsed entry from the promoted-apps JSON list, plus the lazily built URL of that list.
 * AppPromoFragment builds these from JSON objects, and it and OtherAppsAdapter read the title,
 * description and logo URL for display.
 */
package unnamed;

import com.syvalio.workout.FitnessApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoApp {
    private static String listUrl;

    private String logo;
    private String title;
    private String description;
    private String category;
    private String marketUrl;

    /**
     * Throws JSONException when logo, title, description or category is absent; market_url is
     * optional and never throws.
     */
    public PromoApp(JSONObject appObject) throws JSONException {
        this.logo = appObject.getString("logo");
        this.title = appObject.getString("title");
        this.description = appObject.getString("description");
        this.marketUrl = appObject.optString("market_url");
        this.category = appObject.getString("category");
    }

    public String getLogoUrl() {
        // Joins the fixed base, "/icons/" and the logo file name taken from the JSON.
        return "http://www.workoutapp.example/clients/otherApps/android/"+"/icons/"+logo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public static String getListUrl() {
        if (listUrl == null) {
            // Built once and then reused; a boolean resource chooses between two list file names.
            listUrl = "http://www.workoutapp.example/clients/otherApps/android/"+ (FitnessApplication.getInstance().getResources().getBoolean(R.bool.amazon) ? "otherWorkoutsAmazon.json" : "otherWorkouts.json");
        }
        return listUrl;
    }
}
