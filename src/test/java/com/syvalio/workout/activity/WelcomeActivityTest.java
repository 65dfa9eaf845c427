/*
 * Checks the welcome screen under Robolectric: the launcher entry, the exercise-time stats,
 * fetching and caching the featured workout, its buttons and menu, billing outcomes and the
 * workout chooser. Each test starts from a reset app pointed at the stub server; some switch to no
 * server to reach failure paths. State passes through the AppPreferences, WorkoutPrefs and
 * WorkoutHistory singletons, which tests seed before opening an activity and read afterwards.
 */
package com.syvalio.workout.activity;

import static com.syvalio.workout.AppTestSupport.freshApp;
import static com.syvalio.workout.AppTestSupport.useNoServer;
import static com.syvalio.workout.AppTestSupport.useServer;
import static com.syvalio.workout.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syvalio.workout.FitnessApplication;
import com.syvalio.workout.R;
import com.syvalio.workout.activity.history.HistoryCalendarActivity;
import com.syvalio.workout.otherapps.OtherAppsActivity;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityActions;
import unnamed.AppPreferences;
import unnamed.BillingHelper;
import unnamed.BillingPurchaseListener;
import unnamed.BillingSetupListener;
import unnamed.DailyRecord;
import unnamed.DateHelper;
import unnamed.PurchaseCallback;
import unnamed.PurchaseInfo;
import unnamed.PurchaseResult;
import unnamed.WorkoutHistory;
import unnamed.WorkoutPrefs;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        freshApp();
        useServer();
    }

    /**
     * Each call builds a separate welcome activity through its setup lifecycle, reading the shared
     * state as it stands.
     */
    private static WelcomeActivity open() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private static String text(WelcomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Class name of the next activity the given one started; reading it removes it from the
     * shadow's queue, so successive calls see successive starts.
     */
    private static String nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appStartsAndOpensTheLauncherFromTheManifest() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        assertEquals(app, FitnessApplication.getInstance());
        assertNotNull(app.getRequestQueue());
        // The launch intent comes from the manifest, so this checks that WelcomeActivity is the
        // launcher and that it comes up shown.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get().getWindow().getDecorView().isShown());
    }

    @Test
    public void statsShowTodayBestDayAndTotal() {
        // Today holds 125000 ms, 2 min 5 s, shown as 02m:05s; yesterday's 3725000 ms, 1 h 2 min 5
        // s, is the best day, shown as 01h:02m; the total 3850000 ms, 1 h 4 min 10 s, shows as
        // 01h:04m.
        WorkoutHistory.getInstance().getToday().setTimeExercising(125000);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        WorkoutHistory.getInstance().getRecords().add(new DailyRecord(DateHelper.toDay(yesterday.getTime()), 3725000));
        WelcomeActivity activity = open();
        assertEquals("02m:05s", text(activity, R.id.today_time_exercising_text));
        assertEquals("01h:02m", text(activity, R.id.max_time_exercising_text));
        assertEquals("01h:04m", text(activity, R.id.total_time_exercising_text));
    }

    @Test
    public void statsKeepTheLayoutTextsWithNoTime() {
        // With no recorded time, the layout's "--" placeholders are left in place.
        WelcomeActivity activity = open();
        assertEquals("--", text(activity, R.id.today_time_exercising_text));
        assertEquals("--", text(activity, R.id.max_time_exercising_text));
        assertEquals("--", text(activity, R.id.total_time_exercising_text));
    }

    @Test
    public void featuredWorkoutIsFetchedCachedAndTitled() throws Exception {
        WelcomeActivity activity = open();
        // The title arrives only after the stub server answers, so the test waits for it.
        waitFor(() -> "Morning Plank Circuit".contentEquals(activity.getTitle()));
        assertEquals("Morning Plank Circuit", activity.getTitle().toString());
        assertEquals("Morning Plank Circuit", AppPreferences.getInstance().getTitle());
        assertEquals("101", AppPreferences.getInstance().getWorkoutId());
        assertTrue(activity.workoutJson.contains("Plank Hold"));
        // The fetched body held in workoutJson is also the cached exercise list.
        assertEquals(activity.workoutJson, WorkoutPrefs.getInstance(null).getSavedExercises());
    }

    @Test
    public void cachedWorkoutSendsNothingAndAFailedFetchShowsAToast() throws Exception {
        useNoServer();
        // With a cached workout and no server, any request would fail and raise a toast.
        WorkoutPrefs.getInstance(null).setSavedExercises("{\"data\":[{\"name\":\"Cached\"}]}");
        open();
        // Gives such a request time to fail before asserting that no toast appeared.
        Thread.sleep(500);
        waitFor(() -> false);
        assertNull(ShadowToast.getLatestToast());

        // Without the cache the screen does fetch, and the failure toast text starts with
        // VolleyError.
        WorkoutPrefs.getInstance(null).clearSavedExercises();
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("VolleyError"));
        // Each resume asks again through the app's queue, starting no threads of its own.
        int threads = Thread.activeCount();
        welcome.pause().resume().pause().resume();
        // Five threads of slack allow for threads started elsewhere during the check.
        assertTrue(Thread.activeCount() < threads + 5);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        WelcomeActivity activity = open();
        // The two arrays pair by index: each button must start the screen at the same position.
        int[] buttons = {R.id.welcome_logo, R.id.btn_new_workout, R.id.btn_welcome_left, R.id.btn_welcome_center, R.id.btn_welcome_right};
        Class<?>[] screens = {ChooseWorkout.class, NewWorkoutActivity.class, HistoryCalendarActivity.class, SettingsActivity.class, OtherAppsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(activity));
        }
    }

    @Test
    public void menuOpensSettingsAboutAndTheBillingAlert() {
        WelcomeActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.welcome_menu_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity));
        // About shows the about message in an alert; remove ads shows the billing alert.
        shadowOf(activity).clickMenuItem(R.id.welcome_menu_about);
        assertEquals(activity.getString(R.string.about_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(activity).clickMenuItem(R.id.welcome_menu_remove_ads);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.alert_billing), shadowOf(alert).getMessage().toString());
        // A debug purchase alone does not turn ads free on.
        ActivityActions.debugPurchase(activity);
        assertFalse(AppPreferences.getInstance().isAdsFree());
    }

    @Test
    public void unpaidBillingGrantsNothing() {
        WelcomeActivity activity = open();
        // A real helper is injected; a successful setup followed by a purchase flow leaves ads
        // free off and the ad visible.
        WelcomeActivity.setBillingHelper(activity, new BillingHelper(activity, "key"));
        new BillingSetupListener(activity).onSetupFinished(new PurchaseResult(0, "ok"));
        WelcomeActivity.getBillingHelper(activity).launchPurchaseFlow(activity, "ads_free", 10001, new BillingPurchaseListener(activity), "");
        assertFalse(AppPreferences.getInstance().isAdsFree());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        // A setup result of 3 leaves the activity without a billing helper.
        new BillingSetupListener(activity).onSetupFinished(new PurchaseResult(3, "unavailable"));
        assertNull(WelcomeActivity.getBillingHelper(activity));
    }

    @Test
    public void ownedAdsFreeAppliesPremium() {
        WelcomeActivity activity = open();
        // The inventory query is overridden to report an owned ads_free purchase.
        WelcomeActivity.setBillingHelper(activity, new BillingHelper(activity, "key") {
            @Override
            public void queryInventory(PurchaseCallback listener) {
                listener.onQueryInventoryFinished(new PurchaseResult(0, "ok"), Collections.singletonList(new PurchaseInfo("ads_free")));
            }
        });
        // Setup then applies premium: ads free is stored, the ad view is gone and the remove-ads
        // item is left out of a newly built options menu.
        new BillingSetupListener(activity).onSetupFinished(new PurchaseResult(0, "ok"));
        assertTrue(AppPreferences.getInstance().isAdsFree());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.welcome_menu_remove_ads));

        // A new welcome activity reads the stored flag: the ad stays gone and no billing helper is
        // set up.
        WelcomeActivity next = open();
        assertEquals(View.GONE, next.findViewById(R.id.adView).getVisibility());
        assertNull(WelcomeActivity.getBillingHelper(next));
    }

    @Test
    public void chooserListsTheCollectionAndATapSwitchesTheWorkout() throws Exception {
        WelcomeActivity welcome = open();
        // Waiting for the featured title means the first fetch has been handled before the chooser
        // opens.
        waitFor(() -> AppPreferences.getInstance().getTitle() != null);
        ChooseWorkout chooser = Robolectric.buildActivity(ChooseWorkout.class).setup().get();
        ListView list = chooser.listView;
        // The adapter appears once the collection has loaded; the stub serves two workouts.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // getView with no recycled view builds row 1 directly, without laying out the list.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Core Burner", ((TextView) row.findViewById(R.id.title)).getText().toString());

        // Tapping selects workout 102, clears the cached exercises and returns to the welcome
        // screen, which then fetches and titles the new workout.
        row.performClick();
        assertEquals("102", AppPreferences.getInstance().getWorkoutId());
        assertNull(WorkoutPrefs.getInstance(null).getSavedExercises());
        assertEquals(WelcomeActivity.class.getName(), nextStarted(chooser));
        WelcomeActivity chosen = open();
        waitFor(() -> "Core Burner".contentEquals(chosen.getTitle()));
        assertEquals("Core Burner", chosen.getTitle().toString());
    }

    @Test
    public void chooserShowsAFailedCollectionLoad() throws Exception {
        ChooseWorkout chooser = Robolectric.buildActivity(ChooseWorkout.class).setup().get();
        // Loading from 7 fails, and the failure shows as a VolleyError toast.
        chooser.loadWorkoutsFrom("7");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("VolleyError"));
    }
}
