/*
 * Lets the user edit workout settings: per-step counters, exercise and repetition sounds, rest
 * seconds, between-rounds seconds, rounds, a clear action and a reminder time. onCreate reads each
 * value, uses the plan's default when the stored value is 0, shows it and attaches click
 * listeners. Those listener classes change values and labels through the static accessors. Step
 * rows carry their step and counter label as view tags, so one shared listener serves every row.
 */
package com.syvalio.workout.activity;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvalio.workout.FitnessApplication;
import com.syvalio.workout.R;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.CounterClickListener;
import unnamed.PrepSecondsClickListener;
import unnamed.ExerciseTypeClickListener;
import unnamed.ClearWorkoutsClickListener;
import unnamed.ImageLoadTask;
import unnamed.RepStep;
import unnamed.RepetitionTypeClickListener;
import unnamed.RoundsClickListener;
import unnamed.ReminderClickListener;
import unnamed.RestSecondsClickListener;
import unnamed.SoundResources;
import unnamed.WorkoutPlan;
import unnamed.WorkoutPrefs;
import unnamed.WorkoutStep;

public class SettingsActivity extends BaseActivity {
	private LinearLayout workoutList;

	private List<WorkoutStep> workouts;

	private TextView optionTwoText;

	private View optionTwoRow;

	private AppPreferences session = AppPreferences.getInstance();
	private WorkoutPrefs preferences = WorkoutPrefs.getInstance(session.getWorkoutId());

	private View resetRow;
	
	private View restDecrementRow;

	/**
	 * One listener instance serves both the minus and plus rest rows, as with the prep and rounds
	 * listeners.
	 */
	private View.OnClickListener restListener = new RestSecondsClickListener(this);
	private View restIncrementRow;

	private int restSeconds;
	private TextView restSecondsText;
	
	private View prepIncrementRow;

	private View prepDecrementRow;

	private int prepSeconds;
	
	private TextView prepText;
	
	private View.OnClickListener prepListener = new PrepSecondsClickListener(this);

	private View roundsDecrementRow;

	private View roundsIncrementRow;

	private TextView roundsText;

	private int rounds;

	private View.OnClickListener roundsListener = new RoundsClickListener(this);

	private TextView optionOneText;

	private View optionOneRow;

	private View reminderRow;

	private TextView reminderTimeText;

	private View.OnClickListener exerciseListener = new CounterClickListener(this);

	/**
	 * The increment and decrement accessors change only the field and return the new value, e.g.
	 * rounds 3 returns 4. The label keeps its old text until a listener updates it through the
	 * matching text getter.
	 */
	public static WorkoutPrefs getSettings(SettingsActivity activity) { return activity.preferences; }
	public static int getPrepSeconds(SettingsActivity activity) { return activity.prepSeconds; }
	public static int incrementPrepSeconds(SettingsActivity activity) { return ++activity.prepSeconds; }
	public static int decrementPrepSeconds(SettingsActivity activity) { return --activity.prepSeconds; }
	public static TextView getPrepSecondsText(SettingsActivity activity) { return activity.prepText; }
	public static int getRounds(SettingsActivity activity) { return activity.rounds; }
	public static int incrementRounds(SettingsActivity activity) { return ++activity.rounds; }
	public static int decrementRounds(SettingsActivity activity) { return --activity.rounds; }
	public static TextView getRoundsText(SettingsActivity activity) { return activity.roundsText; }
	public static int getRestSeconds(SettingsActivity activity) { return activity.restSeconds; }
	public static int incrementRestSeconds(SettingsActivity activity) { return ++activity.restSeconds; }
	public static int decrementRestSeconds(SettingsActivity activity) { return --activity.restSeconds; }
	public static TextView getRestSecondsText(SettingsActivity activity) { return activity.restSecondsText; }
	public static TextView getExerciseSoundText(SettingsActivity activity) { return activity.optionOneText; }
	public static TextView getRepetitionSoundText(SettingsActivity activity) { return activity.optionTwoText; }
	public static List<WorkoutStep> getSteps(SettingsActivity activity) { return activity.workouts; }
	public static LinearLayout getStepsLayout(SettingsActivity activity) { return activity.workoutList; }
	public static void populateSteps(SettingsActivity activity) { activity.populateWorkoutList(); }
	public static void showReminderTime(SettingsActivity activity) { activity.showReminderTime(); }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		setTitle(R.string.title_activity_settings);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		workouts = WorkoutPlan.create().getExercises();
		
		workoutList = findViewById(R.id.workout_list);
		
		populateWorkoutList();
		
		optionOneText = findViewById(R.id.option_one_text);
		optionOneRow = findViewById(R.id.view_row1);
		// The stored sound indexes select entries in SoundResources.soundNames, so they must lie
		// within that array.
		optionOneText.setText(SoundResources.soundNames[preferences.getSoundIndexExercise()]);
		optionOneRow.setOnClickListener(new ExerciseTypeClickListener(this));
		
		optionTwoText = findViewById(R.id.option_two_text);
		optionTwoText.setText(SoundResources.soundNames[preferences.getSoundIndexRep()]);
		optionTwoRow = findViewById(R.id.view_row2);
		optionTwoRow.setOnClickListener(new RepetitionTypeClickListener(this));
		
		resetRow = findViewById(R.id.view_row3);
		resetRow.setOnClickListener(new ClearWorkoutsClickListener(this));
		
		// Rest seconds come from the WorkoutPrefs for the pref_session key, not from the
		// preferences field. A value of 0 means unset and takes the plan's rest between exercises.
		restSeconds = WorkoutPrefs.getInstance(FitnessApplication.getInstance().getString(R.string.pref_session)).getTimeBetweenExercises();
		if (restSeconds == 0)
			restSeconds = WorkoutPlan.create().getRestExercises();
		
		restSecondsText = findViewById(R.id.txt_row_quantity);
		restSecondsText.setText(restSeconds + " sec");
		restDecrementRow = findViewById(R.id.resting_decrement_row);
		restDecrementRow.setOnClickListener(restListener);
		restIncrementRow = findViewById(R.id.resting_increment_row);
		restIncrementRow.setOnClickListener(restListener);

		// The prep value is the stored time between rounds; 0 takes the plan's rest between
		// rounds.
		prepSeconds = preferences.getTimeBetweenSeries();
		 if (prepSeconds == 0)
			 prepSeconds = WorkoutPlan.create().getRestSeries();
		prepText = findViewById(R.id.txt_row2_quantity);
		prepText.setText(prepSeconds + " sec");
		prepDecrementRow = findViewById(R.id.prep_decrement_row);
		prepDecrementRow.setOnClickListener(prepListener);
		prepIncrementRow = findViewById(R.id.prep_increment_row);
		prepIncrementRow.setOnClickListener(prepListener);
		
		// Rounds follow the same 0-means-default rule, using the plan's round count.
		rounds = preferences.getNumOfSeries();
		if (rounds == 0)
			rounds = WorkoutPlan.create().getSeries();
				
		roundsText = findViewById(R.id.txt_row3_quantity);
		roundsText.setText(String.valueOf(rounds) );
		roundsDecrementRow = findViewById(R.id.rounds_decrement_row);
		roundsDecrementRow.setOnClickListener(roundsListener );
		roundsIncrementRow = findViewById(R.id.rounds_increment_row);
		roundsIncrementRow.setOnClickListener(roundsListener );
		
		reminderRow = findViewById(R.id.reminder_rest_row);
		reminderTimeText = findViewById(R.id.option_three_text);
		reminderRow.setOnClickListener(new ReminderClickListener(this));
		
		showReminderTime();
	}

	/**
	 * Reads a two-item array of hour then minute; set values print zero-padded, e.g. 7 and 5 give
	 * "07:05".
	 */
	private void showReminderTime() {
		int[] time = preferences.getAlarmReminderTime();
		// -1 marks an unset reminder hour or minute
		if (time[0] == -1 || time[1] == -1)
			reminderTimeText.setText(R.string.settings_reminder_value_default);
		else
			reminderTimeText.setText(String.format("%02d", time[0]) + ":" + String.format("%02d", time[1]));
	}

	/**
	 * Dividers go only between rows. The loop adds a row and a divider for each step but the last,
	 * and the last row is added after it, so 3 steps give row, divider, row, divider, row. Expects
	 * at least one step.
	 */
	private void populateWorkoutList() {
		int i = 0;
		for(; i < workouts.size() - 1; i++)
		{
			workoutList.addView(createWorkoutRow(i));
			workoutList.addView(createDivider());
		}

		workoutList.addView(createWorkoutRow(i));
	}

	/**
	 * Builds the editable row for step i. The count shown is getSeconds() for both kinds of step,
	 * while the label tells repetition and timed steps apart.
	 */
	private View createWorkoutRow(int i) {
		View view = View.inflate(this, R.layout.view_exercises_row, null);
		
		View minusRow = view.findViewById(R.id.decrement_row);
		View plusRow = view.findViewById(R.id.increment_row);
		ImageView imageView = view.findViewById(R.id.exercise_image);
		TextView rowText = view.findViewById(R.id.txt_row_text);
		TextView rowCounter = view.findViewById(R.id.row_counter_text);
		
		minusRow.setOnClickListener(exerciseListener);
		plusRow.setOnClickListener(exerciseListener);
		
		WorkoutStep workout = workouts.get(i);
		
		// Each row fetches its step's first image by name from the workout image API.
		new ImageLoadTask(imageView, this, workout.getImages().get(0)).execute("http://workouts.example/api/workout/Images/" + workout.getImages().get(0));
		
		rowText.setText(workout instanceof RepStep ? R.string.rep_exercise : R.string.time_exercise);
		rowCounter.setText(String.valueOf(workout.getSeconds()));
		
		// Both buttons carry the step as the plain tag and the counter TextView under the
		// counter_text key. This lets the shared listener find which step to change and which
		// label to update.
		minusRow.setTag(workout);
		minusRow.setTag(R.string.counter_text, rowCounter);

		plusRow.setTag(workout);
		plusRow.setTag(R.string.counter_text, rowCounter);
		
		return view;
	}

	/**
	 * A full-width line, one pixel high, in the dark row colour.
	 */
	private View createDivider() {
		View view = new View(this);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1));
		view.setBackgroundColor(getResources().getColor(
				R.color.row_background_dark));
		return view;
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
