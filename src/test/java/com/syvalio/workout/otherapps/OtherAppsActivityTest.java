/*
 * Tests the other-apps list: fetching from the stub server, storing the result in AppPreferences,
 * showing a cached list first, and the alert offered when nothing can be shown. setUp resets the
 * app, selects the stub server and registers a request-queue listener that sets fetched when a
 * request finishes. Tests wait on that flag to know the fetch is over, whether it succeeded or
 * failed.
 */
package com.syvalio.workout.otherapps;

import static com.syvalio.workout.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.syvalio.workout.FitnessApplication;
import com.syvalio.workout.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsActivityTest {
    /**
     * A single well-formed cached app, used to compare what shows before and after a fetch.
     */
    private static final String CACHED = "[{\"logo\":\"step_counter\",\"title\":\"Cached\",\"description\":\"d\",\"category\":\"c\"}]";
    private boolean fetched;
    private OtherAppsActivity activity;

    @Before
    public void setUp() throws Exception {
        freshApp();
        useServer();
        // The OR-assignment keeps the flag true after the first finished request, whatever events
        // follow.
        FitnessApplication.getInstance().getRequestQueue().addRequestEventListener(
                (request, event) -> fetched |= event == RequestQueue.RequestEvent.REQUEST_FINISHED);
    }

    private ListView open() {
        activity = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
        return (ListView) activity.findViewById(R.id.other_apps_list);
    }

    /**
     * Reads from laid-out child views, so position counts visible rows, not adapter items.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void fetchedListIsStoredAndShownWithIconsAndARowOpensItsMarketPage() throws Exception {
        ListView list = open();
        // Waits until both fetched rows are laid out.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Interval Timer", text(list, 0, R.id.other_app_title));
        assertEquals("Counts your daily steps.", text(list, 1, R.id.other_app_description));
        assertTrue(AppPreferences.getInstance().getOtherApps().contains("Step Counter"));
        ImageView icon = (ImageView) list.getChildAt(1).findViewById(R.id.other_app_icon);
        // Picasso hands its results over in batches after 200 ms, so the paused clock must run.
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); return icon.getDrawable() != null; });
        assertTrue(icon.getDrawable() != null);

        // Tapping row 1 opens that app's market page with ACTION_VIEW.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.steps", market.getDataString());
    }

    @Test
    public void cachedListShowsAtOnceAndStaysWhateverTheFetchBrings() throws Exception {
        AppPreferences.getInstance().setOtherApps(CACHED);
        ListView list = open();
        // The cached list is on screen at once, before any fetch finishes.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        waitFor(() -> fetched);
        // After the fetch the list still shows only the cached row, though preferences now hold
        // the fetched list.
        assertEquals(1, list.getChildCount());
        assertEquals("Cached", text(list, 0, R.id.other_app_title));
        assertTrue(AppPreferences.getInstance().getOtherApps().contains("Interval Timer"));

        // With no server, the failed fetch leaves the cached row in place and raises no alert.
        useNoServer();
        AppPreferences.getInstance().setOtherApps(CACHED);
        fetched = false;
        ListView again = open();
        waitFor(() -> fetched);
        assertEquals(1, again.getAdapter().getCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void malformedCacheIsSkippedAndAFailedFetchWithNothingShownOffersToClose() throws Exception {
        useNoServer();
        // A truncated cache cannot be parsed, so with the fetch failing nothing is shown and the
        // alert appears.
        AppPreferences.getInstance().setOtherApps("[{\"title\":");
        open();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.cannot_retrieve_other_apps), shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        // The neutral button dismisses the alert and finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
