/*
 * Drives the settings screen under Robolectric and checks that each change reaches the workout's
 * stored preferences and a freshly built workout session. Before the activity is built, setUp
 * resets the app, points it at the stub server, selects workout 101 and stores that workout's JSON
 * from the stub data, so the rows reflect that plan. Small helpers find views in an activity,
 * dialog or view and tap a control a given number of times. Others open the sound picker or the
 * reminder dialog, or build a NewWorkoutActivity that reads the same preferences the settings
 * wrote.
 */
package com.syvalio.workout.activity;

import static com.syvalio.workout.AppTestSupport.freshApp;
import static com.syvalio.workout.AppTestSupport.useServer;
import static com.syvalio.workout.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.syvalio.workout.R;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AppPreferences;
import unnamed.SoundPickerDialog;
import unnamed.WorkoutPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity a;
    /**
     * Preferences of workout 101, shared by the settings activity, the tests' assertions and every
     * session the tests build.
     */
    private WorkoutPrefs prefs;

    @Before
    public void setUp() throws Exception {
        freshApp();
        useServer();
        AppPreferences.getInstance().setWorkoutId("101");
        prefs = WorkoutPrefs.getInstance("101");
        // Stored before buildActivity, because the asserted rows and times come from this JSON.
        prefs.setSavedExercises(new String(Files.readAllBytes(Paths.get("stubs/workoutserver/data/workouts/101.json"))));
        a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Exercise rows sit at even child indexes: with five children, rows 0, 1 and 2 map to children
     * 0, 2 and 4, and the odd children are other views.
     */
    private View row(int i) {
        return ((ViewGroup) a.findViewById(R.id.workout_list)).getChildAt(2 * i);
    }

    /**
     * Resolves an id against a view directly, or against the window of a dialog or activity; any
     * other root fails the Activity cast.
     */
    private static View v(Object o, int id) {
        return o instanceof View ? ((View) o).findViewById(id)
                : (o instanceof Dialog ? ((Dialog) o).getWindow() : ((Activity) o).getWindow()).findViewById(id);
    }

    private static String text(Object root, int id) {
        return ((TextView) v(root, id)).getText().toString();
    }

    /**
     * Looks the view up again on each pass rather than holding one reference across taps.
     */
    private static void click(Object root, int id, int times) {
        for (int i = 0; i < times; i++) {
            v(root, id).performClick();
        }
    }

    /**
     * Builds a new session through its full setup lifecycle, so it reads whatever the settings
     * have stored by then.
     */
    private NewWorkoutActivity session() {
        return Robolectric.buildActivity(NewWorkoutActivity.class).setup().get();
    }

    @Test
    public void exerciseRowsShowStepsAndCountersChangeTheirLength() throws Exception {
        // Three exercise rows interleaved with two other children give five.
        assertEquals(5, ((ViewGroup) a.findViewById(R.id.workout_list)).getChildCount());
        assertEquals("Seconds", text(row(1), R.id.txt_row_text));
        assertEquals("25", text(row(1), R.id.row_counter_text));
        ImageView thumb = row(1).findViewById(R.id.exercise_image);
        // The thumbnail arrives asynchronously, so the test waits for a drawable before checking
        // its bitmap.
        waitFor(() -> thumb.getDrawable() != null);
        assertNotNull(((BitmapDrawable) thumb.getDrawable()).getBitmap());

        click(row(0), R.id.increment_row, 2);
        // One decrement takes row 1 from 25 to 20, so a tap moves an exercise time by 5 seconds,
        // and the new value is in preferences at once.
        click(row(1), R.id.decrement_row, 1);
        assertEquals("40", text(row(0), R.id.row_counter_text));
        assertEquals("20", text(row(1), R.id.row_counter_text));
        assertEquals(20, prefs.getWorkoutRepTime(1));
        // The session header shows row 0's 40 seconds as minutes and seconds, 00:40.
        assertEquals("Plank Hold - 00:40", text(session(), R.id.exercise_header));
    }

    @Test
    public void resetRebuildsRowsWithThePlanTimes() {
        click(row(2), R.id.increment_row, 1);
        // The third option row resets: after an increment the list is rebuilt with five children
        // and row 2 is back at 20 seconds, both on screen and in preferences.
        click(a, R.id.view_row3, 1);
        assertEquals(5, ((ViewGroup) a.findViewById(R.id.workout_list)).getChildCount());
        assertEquals("20", text(row(2), R.id.row_counter_text));
        assertEquals(20, prefs.getWorkoutRepTime(2));
    }

    @Test
    public void restPauseAndRoundsChangeAndReachTheSession() {
        // Rest goes up two taps to 7, prep down one tap to 19, rounds up one tap to 4; the seconds
        // labels carry a "sec" suffix.
        click(a, R.id.resting_increment_row, 2);
        click(a, R.id.prep_decrement_row, 1);
        click(a, R.id.rounds_increment_row, 1);
        assertEquals("7 sec", text(a, R.id.txt_row_quantity));
        assertEquals("19 sec", text(a, R.id.txt_row2_quantity));
        assertEquals("4", text(a, R.id.txt_row3_quantity));
        assertEquals(7, prefs.getTimeBetweenExercises());
        assertEquals(19, prefs.getTimeBetweenSeries());
        NewWorkoutActivity s = session();
        // Four rounds show in the session as the first of four, 1/4.
        assertEquals("1/4", text(s, R.id.set_count_text));
        // The session reads the stored seconds as milliseconds: 7 becomes 7000 and 19 becomes
        // 19000.
        assertEquals(7000, NewWorkoutActivity.getRestBetweenExercises(s));
        assertEquals(19000, NewWorkoutActivity.getRestBetweenRounds(s));
    }

    @Test
    public void countersStopAtTheirFloors() {
        // Each tap count goes past the floor so the asserts check clamping: prep, which one tap
        // took to 19, gets 21 taps and would pass below zero without a floor. The floors are 5 for
        // an exercise, 0 for rest and prep and 1 for rounds.
        click(row(0), R.id.decrement_row, 7);
        click(a, R.id.resting_decrement_row, 7);
        click(a, R.id.prep_decrement_row, 21);
        click(a, R.id.rounds_decrement_row, 4);
        assertEquals("5", text(row(0), R.id.row_counter_text));
        assertEquals(5, prefs.getWorkoutRepTime(0));
        assertEquals("0 sec", text(a, R.id.txt_row_quantity));
        assertEquals("0 sec", text(a, R.id.txt_row2_quantity));
        assertEquals("1", text(a, R.id.txt_row3_quantity));
        assertEquals(0, prefs.getTimeBetweenExercises());
        assertEquals(0, prefs.getTimeBetweenSeries());
        assertEquals(1, prefs.getNumOfSeries());
    }

    /**
     * Taps a sound row, then runs the main looper so the pending dialog-fragment transaction
     * commits before the fragment is looked up under the "radio_dialog" tag.
     */
    private Dialog picker(int row) {
        click(a, row, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return ((SoundPickerDialog) a.getSupportFragmentManager().findFragmentByTag("radio_dialog")).getDialog();
    }

    @Test
    public void pickedSoundPlaysIsStoredAndPlaysInTheSession() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Robolectric's MediaPlayer needs media info for a source before it can be prepared; the
        // create listener records each player's shadow in creation order so the first preview can
        // be inspected.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Dialog d = picker(R.id.view_row1);
        assertEquals(a.getString(R.string.sound_title_exercise), shadowOf(d).getTitle());
        ViewGroup group = d.findViewById(R.id.sound_radio_group);
        assertEquals(8, group.getChildCount());
        // The fourth of eight choices, index 3, previews the bell at once; confirming stores 3 and
        // labels the exercise row Bell.
        group.getChildAt(3).performClick();
        assertEquals(R.raw.bfs_bell, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        click(d, R.id.sound_confirm_button, 1);
        assertEquals(3, prefs.getSoundIndexExercise());
        assertEquals("Bell", text(a, R.id.option_one_text));

        d = picker(R.id.view_row2);
        assertEquals(a.getString(R.string.sound_title_repetition), shadowOf(d).getTitle());
        ((ViewGroup) d.findViewById(R.id.sound_radio_group)).getChildAt(6).performClick();
        click(d, R.id.sound_confirm_button, 1);
        assertEquals(6, prefs.getSoundIndexRep());
        assertEquals("Futuristic", text(a, R.id.option_two_text));

        NewWorkoutActivity s = session();
        click(s, R.id.button_play, 1);
        // The session's sound pool is a private field, so reflection reads it to ask its shadow
        // whether the bell was played after Play.
        Field pool = NewWorkoutActivity.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) pool.get(s)).wasResourcePlayed(R.raw.bfs_bell));
    }

    @Test
    public void cancelOrConfirmWithoutChoiceStoresNothing() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Dialog d = picker(R.id.view_row1);
        // Confirming with no choice still closes the dialog; idling lets the dismissal run before
        // isShowing is checked.
        click(d, R.id.sound_confirm_button, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        d = picker(R.id.view_row2);
        ((ViewGroup) d.findViewById(R.id.sound_radio_group)).getChildAt(2).performClick();
        click(d, R.id.sound_cancel_button, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        // Neither sound key exists, so the choice at index 2 that was cancelled was never written,
        // and the repetition label stays Beep 1.
        assertFalse(prefs.getPrefs().contains("sound_index_exercise") || prefs.getPrefs().contains("sound_index_rep"));
        assertEquals("Beep 1", text(a, R.id.option_two_text));
    }

    /**
     * Opens the reminder dialog by tapping its row and returns the latest dialog Robolectric saw
     * shown.
     */
    private Dialog reminder() {
        click(a, R.id.reminder_rest_row, 1);
        return ShadowDialog.getLatestDialog();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE));
    }

    /** Saves a reminder minutes from now; returns the alarm's trigger time less now. */
    private long saveIn(int minutes) throws Exception {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        Dialog d = reminder();
        // One tap flips the checkbox; here it turns the reminder on, which the scheduled alarm
        // below confirms.
        click(d, R.id.reminder_enable_checkbox, 1);
        TimePicker picker = d.findViewById(R.id.timepicker);
        picker.setCurrentHour(at.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(at.get(Calendar.MINUTE));
        click(d, R.id.save_button, 1);
        // Scheduling may finish after the save tap returns, so the test waits until an alarm
        // exists.
        waitFor(() -> !alarms().getScheduledAlarms().isEmpty());
        // The label zero-pads both fields, so 7:05 reads 07:05; preferences keep the hour at index
        // 0 of the stored time.
        assertEquals(String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)), text(a, R.id.option_three_text));
        assertEquals(at.get(Calendar.HOUR_OF_DAY), prefs.getAlarmReminderTime()[0]);
        // Milliseconds from now until the next trigger.
        return alarms().peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
    }

    @Test
    public void savedReminderSetsTheAlarmWhoseNotificationOpensWelcome() throws Exception {
        long in = saveIn(10);
        // The picker takes only hour and minute, so ten minutes ahead loses the current seconds;
        // the window of 8 to 11 minutes allows for that.
        assertTrue(in > 8 * 60000 && in < 11 * 60000);
        // The alarm repeats daily.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms().peekNextScheduledAlarm().interval);
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log -> log.msg.contains("SetReminder")));

        // Firing the alarm's PendingIntent and idling the main looper runs the code that posts
        // notification 1.
        alarms().peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(a.getString(R.string.notification_unmissable_title), shadowOf(n).getContentTitle());
        assertEquals(a.getString(R.string.notification_unmissable_message), shadowOf(n).getContentText());
        assertEquals(R.drawable.ic_launcher, n.icon);
        // The notification's content intent starts the welcome screen.
        n.contentIntent.send();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pastTimeIsTomorrowDisablingCancelsAndCancelKeepsAll() throws Exception {
        long in = saveIn(-10);
        // A time ten minutes in the past is moved to tomorrow: 24 h less 10 min is 23 h 50 min,
        // inside the 23 h 48 min to 23 h 51 min window.
        assertTrue(in > 23 * 3600000L + 48 * 60000 && in < 23 * 3600000L + 51 * 60000);

        Dialog d = reminder();
        click(d, R.id.reminder_enable_checkbox, 1);
        // Flipping the checkbox and then cancelling changes nothing: the alarm and the stored hour
        // stay.
        click(d, R.id.cancel_button, 1);
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertTrue(prefs.getAlarmReminderTime()[0] >= 0);

        d = reminder();
        click(d, R.id.reminder_enable_checkbox, 1);
        // Flipping it off and saving cancels the alarm, stores -1 as the hour and shows Off.
        click(d, R.id.save_button, 1);
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(-1, prefs.getAlarmReminderTime()[0]);
        assertEquals("Off", text(a, R.id.option_three_text));
    }
}
