/*
 * Robolectric tests of the workout screen, run on workout 101, whose exercises are loaded from a
 * stub JSON file while the workout server replacement answers network requests. Each test opens
 * the activity through open(), drives it with clicks and menu items, and advances the main
 * looper's clock in 50 ms steps with run(), so timers fire as simulated time passes. Assertions
 * read view text and visibility, stored preferences, WorkoutHistory and the shadow activity's
 * started intents. setUp resets the singletons first, so each test starts from its own fresh
 * preferences.
 */
package com.syvalio.workout.activity;

import static com.syvalio.workout.AppTestSupport.freshApp;
import static com.syvalio.workout.AppTestSupport.useServer;
import static com.syvalio.workout.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvalio.workout.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

import unnamed.AppPreferences;
import unnamed.AppPromoFragment;
import unnamed.RateAppDialog;
import unnamed.WorkoutHistory;
import unnamed.WorkoutPrefs;

@RunWith(RobolectricTestRunner.class)
public class NewWorkoutActivityTest {
    private NewWorkoutActivity activity;

    @Before
    public void setUp() throws Exception {
        // freshApp must come before any getInstance call, or the singletons would still hold the
        // previous test's preferences.
        freshApp();
        useServer();
        AppPreferences.getInstance().setWorkoutId("101");
        // The exercises are stored in the workout's prefs before any test opens the activity,
        // which reads them during setup.
        WorkoutPrefs.getInstance("101").setSavedExercises(new String(Files.readAllBytes(Paths.get("stubs/workoutserver/data/workouts/101.json"))));
    }

    private NewWorkoutActivity open() {
        // setup() drives the activity through create, start and resume, so its views and timers
        // exist when open returns.
        activity = Robolectric.buildActivity(NewWorkoutActivity.class).setup().get();
        return activity;
    }

    /**
     * Time advances in 50 ms slices rather than one jump, so each tick posted during the run is
     * handled in order; for example, run(2) makes 40 idleFor calls.
     */
    private static void run(long seconds) {
        for (long ms = seconds * 1000; ms > 0; ms -= 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void playStartsWithTheChosenSoundPausesAndResumes() throws Exception {
        WorkoutPrefs.getInstance("101").setSoundIndexExercise(3);
        open();
        click(R.id.button_play);
        run(2);
        // The pattern accepts 00:01 or 00:02, which leaves room for where the first tick falls
        // within the 2 s run.
        assertTrue(text(R.id.timer_text).matches("00:0[12]:.*"));
        // soundPool is private, so reflection reaches it and the shadow can then report which
        // resources were played.
        Field pool = NewWorkoutActivity.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) pool.get(activity)).wasResourcePlayed(R.raw.bfs_bell));

        click(R.id.button_play);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_stop).getVisibility());
        run(5);
        // While paused, the timer shows the stop label through the whole 5 s run instead of
        // counting.
        assertEquals(activity.getString(R.string.workout_stop), text(R.id.timer_text));
        click(R.id.button_play);
        run(1);
        // Resuming for 1 s continues from the paused count, giving 2 or 3 seconds rather than
        // starting again at zero.
        assertTrue(text(R.id.timer_text).matches("00:0[23]:.*"));

        // Skipping while paused: after the rest the next exercise starts at zero.
        click(R.id.button_play);
        click(R.id.skip_text);
        // 5 s is the rest between exercises, and the extra 2 s land inside Side Plank.
        run(5 + 2);
        assertEquals("Side Plank - 00:25", text(R.id.exercise_header));
        assertTrue(text(R.id.timer_text).matches("00:0[12]:.*"));
    }

    @Test
    public void countDownModeShowsTheRemainingTimeAndIsStored() {
        open();
        shadowOf(activity).clickMenuItem(R.id.action_view_timer_mode);
        // The timer-mode choice is written to the workout's prefs as soon as the menu item is
        // clicked, before play.
        assertTrue(WorkoutPrefs.getInstance("101").isTimeRemaining());
        click(R.id.button_play);
        run(10);
        // Plank Hold lasts 30 s, so after 10 s the count-down shows 20 or 19 seconds left.
        assertTrue(text(R.id.timer_text).matches("- 00:(19|20):.*"));
    }

    @Test
    public void exercisesShowTheirHeaderImagesAndCounters() throws Exception {
        open();
        assertEquals("Plank Hold - 00:30", text(R.id.exercise_header));
        assertEquals(2, ((AnimationDrawable) activity.findViewById(R.id.exercise_image).getBackground()).getNumberOfFrames());
        assertEquals("Side Plank", text(R.id.next_exercise_text));
        // Before play, the first of three exercises in the first of three rounds is shown, so both
        // counters read 1/3.
        assertEquals("1/3", text(R.id.counter_text));
        assertEquals("1/3", text(R.id.set_count_text));

        click(R.id.skip_text);
        // The header and counter change at once, with no rest shown between the skipped exercise
        // and the next.
        assertEquals("Side Plank - 00:25", text(R.id.exercise_header));
        assertEquals("2/3", text(R.id.counter_text));
        ImageView image = activity.findViewById(R.id.exercise_image);
        // The second exercise's image arrives from the server asynchronously, so waitFor idles the
        // looper until a drawable is set. The download is then expected in the files dir under
        // "side_plank".
        waitFor(() -> image.getDrawable() != null);
        assertTrue(new File(activity.getFilesDir(), "side_plank").exists());
        assertFalse(activity.findViewById(R.id.skip_text).isEnabled());

        run(5);
        click(R.id.skip_text);
        assertEquals(activity.getString(R.string.workout_ended), text(R.id.next_exercise_text));
    }

    @Test
    public void aSingleRoundHidesTheSetCounter() {
        WorkoutPrefs.getInstance("101").setNumOfSeries(1);
        open();
        // With a single round, the whole sets layout is GONE rather than showing 1/1.
        assertEquals(View.GONE, activity.findViewById(R.id.sets_layout).getVisibility());
    }

    @Test
    public void restCountsDownThenRoundsStartAgainWithTheirOwnLengths() {
        open();
        click(R.id.button_play);
        // 31 s passes Plank Hold's 30 s and lands inside the rest that follows it.
        run(31);
        assertEquals(activity.getString(R.string.rest_label), text(R.id.status_text));
        assertEquals("3", text(R.id.timer_text));
        // At 35 s, the 30 s exercise and the 5 s rest are over, and the status line is hidden
        // again.
        run(4);
        assertEquals("Side Plank - 00:25", text(R.id.exercise_header));
        assertEquals(View.GONE, activity.findViewById(R.id.status_text).getVisibility());
        // This covers Side Plank's 25 s, a 5 s rest, the 20 s third exercise and a 20 s pause
        // before the next round. The three exercise lengths also give the 75 s per round used in
        // the stats test.
        run(25 + 5 + 20 + 20);
        assertEquals("Plank Hold - 00:30", text(R.id.exercise_header));
        assertEquals("2/3", text(R.id.set_count_text));
        // 25 s into round two is still inside Plank Hold's 30 s. This shows that each round
        // restarts every exercise with its own length.
        run(25);
        assertEquals("Plank Hold - 00:30", text(R.id.exercise_header));
    }

    @Test
    public void overlayHidesOnItsButton() {
        open();
        // The overlay covers the progress area when the screen opens, until its button is clicked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_overlay).getVisibility());
        click(R.id.button_overlay);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_overlay).getVisibility());
    }

    @Test
    public void theLastRoundEndsInTheSummary() {
        open();
        click(R.id.button_play);
        // 330 s is well past three rounds of roughly 85 s each plus the 20 s pauses between them.
        run(330);
        assertEquals(View.GONE, activity.findViewById(R.id.timer_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exercise_footer).getVisibility());
        // When the workout is over, the footer holds the app promo fragment in place of the timer
        // and controls.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.exercise_footer) instanceof AppPromoFragment);
    }

    @Test
    public void leavingRecordsTheTimeForTheWelcomeStats() {
        open();
        click(R.id.button_play);
        run(40);
        // The first exercise's 30 s and the seconds the second one has run.
        long expected = (30 + Integer.parseInt(text(R.id.timer_text).substring(3, 5))) * 1000;
        // Pressing back finishes the screen and adds the exercising time to today's record in
        // WorkoutHistory.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(expected, WorkoutHistory.getInstance().getToday().getTimeExercising());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A fresh welcome screen reads today's total; for example, 35000 ms shows as "00m:35s".
        assertEquals(String.format("00m:%02ds", expected / 1000), ((TextView) welcome.findViewById(R.id.today_time_exercising_text)).getText().toString());

        // In round two: the first round's 75 s once and the seconds the first exercise has run.
        open();
        click(R.id.button_play);
        // 115 s is one 85 s round, the 20 s pause, and about 10 s into round two.
        run(115);
        assertEquals("2/3", text(R.id.set_count_text));
        // The expected time is added to the earlier total because today's record accumulates
        // across workouts.
        expected += (75 + Integer.parseInt(text(R.id.timer_text).substring(3, 5))) * 1000;
        activity.onBackPressed();
        assertEquals(expected, WorkoutHistory.getInstance().getToday().getTimeExercising());
    }

    @Test
    public void stopAndUpLeaveTheWorkoutAndTheFinishScreenGoesHome() {
        open();
        click(R.id.button_stop);
        // Stop both starts FinishActivity and finishes the workout screen.
        assertEquals(FinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        open();
        // Up from the workout screen leaves it too.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        // Up is handled by the support library towards the parent the manifest names.
        FinishActivity finish = Robolectric.buildActivity(FinishActivity.class).setup().get();
        assertTrue(shadowOf(finish).clickMenuItem(android.R.id.home));
        assertEquals(WelcomeActivity.class.getName(), NavUtils.getParentActivityIntent(finish).getComponent().getClassName());
    }

    @Test
    public void ratePromptShowsOnEveryTenthCallAndItsChoicesLeaveTheWorkout() {
        open();
        RateAppDialog prompt = NewWorkoutActivity.getRateAppDialog(activity);
        for (int i = 0; i < 9; i++) {
            // The first nine calls only raise the stored counter, which reaches 9 without the
            // prompt ever showing.
            assertFalse(prompt.maybeShow());
        }
        assertEquals(9, activity.getSharedPreferences("com.snowfallmobileapps.planks.prefs", Context.MODE_PRIVATE).getInt("rate_app_condition_counter", 0));
        // Back makes the tenth call; idling commits the dialog fragment, so the prompt is added
        // and the activity waits instead of finishing.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isAdded());
        assertFalse(activity.isFinishing());

        // Choosing later keeps the prompt eligible, and closing it lets the screen finish.
        prompt.getDialog().findViewById(R.id.rate_later_button).performClick();
        assertTrue(prompt.shouldShow());
        assertTrue(activity.isFinishing());

        open();
        NewWorkoutActivity.getRateAppDialog(activity).setCallback(null);
        // On a fresh counter, ten calls reach the showing point directly.
        for (int i = 0; i < 10; i++) {
            NewWorkoutActivity.getRateAppDialog(activity).maybeShow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        NewWorkoutActivity.getRateAppDialog(activity).getDialog().findViewById(R.id.rate_now_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Rate now opens this app's market page; afterwards both shouldShow and maybeShow return
        // false.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(NewWorkoutActivity.getRateAppDialog(activity).shouldShow());
        assertFalse(NewWorkoutActivity.getRateAppDialog(activity).maybeShow());
    }

    @Test
    public void rotationKeepsAShownRatePromptAndClosingReleasesTheWakeLock() {
        ActivityController<NewWorkoutActivity> controller = Robolectric.buildActivity(NewWorkoutActivity.class).setup();
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        // The wake lock taken during setup is held while the screen is up.
        assertTrue(first.isHeld());
        for (int i = 0; i < 10; i++) {
            NewWorkoutActivity.getRateAppDialog(controller.get()).maybeShow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating releases the first lock. The shown prompt comes back in the new instance
        // under the tag "fragment_register".
        controller.recreate();
        assertFalse(first.isHeld());
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("fragment_register") instanceof RateAppDialog);
        controller.pause().stop().destroy();
        // Destroying the activity also releases the newest wake lock.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void noWorkoutShowsTheNoExercisesDialogAndCanBeLeft() {
        WorkoutPrefs.getInstance("101").clearSavedExercises();
        ActivityController<NewWorkoutActivity> controller = Robolectric.buildActivity(NewWorkoutActivity.class).setup();
        activity = controller.get();
        // With no saved exercises, setup shows the no-exercises alert.
        assertEquals(activity.getString(R.string.no_exercises_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Play and pause with no exercises must not stop back from finishing the screen.
        click(R.id.button_play);
        controller.pause();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
