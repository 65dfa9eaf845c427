/*
 * Runs a timed workout: the plan's steps are shown one at a time with images, an exercise
 * CountdownTimer, a rest CountdownTimer and a beep on each start or resume. Listener classes
 * created in onCreate drive this cycle and reach private state only through the static accessors.
 * setupWorkout builds the timers and the first screen, and setPaused starts, pauses or resumes
 * them. exitWorkout records elapsed time to WorkoutHistory, then shows a rating dialog, an
 * interstitial ad or finishes. A screen wake lock is held from onCreate to onDestroy.
 */
package com.syvalio.workout.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvalio.workout.R;
import com.syvalio.workout.view.AppIconTextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdCloseListener;
import unnamed.AppPreferences;
import unnamed.AppPromoFragment;
import unnamed.CountdownTimer;
import unnamed.DialogFactory;
import unnamed.ImageLoadTask;
import unnamed.InterstitialListener;
import unnamed.Logger;
import unnamed.OverlayClickListener;
import unnamed.PlayClickListener;
import unnamed.RateAppDialog;
import unnamed.ResourceHelper;
import unnamed.RestTimerListener;
import unnamed.SkipClickListener;
import unnamed.SoundResources;
import unnamed.StopClickListener;
import unnamed.TimerListener;
import unnamed.WorkoutAdvancer;
import unnamed.WorkoutHistory;
import unnamed.WorkoutPlan;
import unnamed.WorkoutPrefs;
import unnamed.WorkoutStep;

public class NewWorkoutActivity extends BaseActivity {
	private NumberFormat timeFormat;

	protected PowerManager.WakeLock wakeLock;

	private List<WorkoutStep> workouts;
	/**
	 * currentIndex is 0-based into workouts; currentSet counts rounds from 1, the value onResume
	 * stores as the resume round.
	 */
	private int currentIndex;
	private int currentSet;

	private View overlay;

	private TextView timerText;

	private TextView statusLabel;
	
	private AppIconTextView playButton;

	private AppIconTextView stopButton;

	private TextView skipText;

	private TextView exerciseHeader;
	
	private View progressRow;

	private TextView counterText;

	private View setsRow;
	private View setsDivider;

	private TextView setsText;

	private ImageView exerciseImage;

	private CountdownTimer workoutTimer;

	private CountdownTimer restTimer;

	/**
	 * WorkoutAdvancer listens to the exercise timer and RestTimerListener to the rest timer;
	 * setupWorkout attaches both.
	 */
	private TimerListener mainTimerListener = new WorkoutAdvancer(this);

	/**
	 * True shows time remaining with a "- " prefix, false shows time elapsed; the menu toggles it
	 * and saves the choice.
	 */
	private boolean countDown;

	private RateAppDialog rateAppDialog;

	private View bottomBar;

	private ViewGroup footerContainer;

	private ViewGroup headerContainer;

	private int totalSets;

	private AppPreferences session = AppPreferences.getInstance();
    /**
     * Per-workout preferences, looked up at construction from the workout id in AppPreferences.
     */
    private WorkoutPrefs preferences = WorkoutPrefs.getInstance(session.getWorkoutId());

    private TimerListener restTimerListener = new RestTimerListener(this);

	private boolean workoutEnded;

	private boolean paused;

	private AppPromoFragment summaryFragment;
	
	private View overlayButton;
	
	private AnimationDrawable frameAnimation;
	
	private InterstitialAd interstitialAd;
	
	private ImageView nextExerciseImage;

	private boolean adShown;
	
	private TextView nextExerciseText;
	private int animationDuration;

	/**
	 * Rest between exercises and between rounds, held in milliseconds once onCreate converts them.
	 */
	private int restDuration;
	private int transitionDuration;

	private SoundPool soundPool;
	private int soundId;

	/**
	 * Static accessors give the listener classes private access; the index setters and
	 * incrementers change only the counters and refresh no views.
	 */
	public static void updateTimerText(NewWorkoutActivity activity, long millis) { activity.updateTimerText(millis); }
	public static void playBeep(NewWorkoutActivity activity) { activity.playSound(); }
	public static TextView getRestLabel(NewWorkoutActivity activity) { return activity.statusLabel; }
	public static TextView getCountdownText(NewWorkoutActivity activity) { return activity.timerText; }
	public static TextView getSkipButton(NewWorkoutActivity activity) { return activity.skipText; }
	public static AppPromoFragment getSummaryFragment(NewWorkoutActivity activity) { return activity.summaryFragment; }
	public static RateAppDialog getRateAppDialog(NewWorkoutActivity activity) { return activity.rateAppDialog; }
	public static View getTimerLayout(NewWorkoutActivity activity) { return activity.headerContainer; }
	public static View getControlsLayout(NewWorkoutActivity activity) { return activity.bottomBar; }
	public static ViewGroup getSummaryContainer(NewWorkoutActivity activity) { return activity.footerContainer; }
	public static View getOverlay(NewWorkoutActivity activity) { return activity.overlay; }
	public static List<WorkoutStep> getExercises(NewWorkoutActivity activity) { return activity.workouts; }
	public static int getExerciseIndex(NewWorkoutActivity activity) { return activity.currentIndex; }
	public static void setExerciseIndex(NewWorkoutActivity activity, int index) { activity.currentIndex = index; }
	public static void incrementExerciseIndex(NewWorkoutActivity activity) { activity.currentIndex++; }
	public static int getRoundIndex(NewWorkoutActivity activity) { return activity.currentSet; }
	public static int getRoundCount(NewWorkoutActivity activity) { return activity.totalSets; }
	public static void incrementRoundIndex(NewWorkoutActivity activity) { activity.currentSet++; }
	public static void showCurrentExercise(NewWorkoutActivity activity) { activity.showCurrentExercise(); }
	public static CountdownTimer getExerciseTimer(NewWorkoutActivity activity) { return activity.workoutTimer; }
	public static CountdownTimer getRestTimer(NewWorkoutActivity activity) { return activity.restTimer; }
	public static long getRestBetweenExercises(NewWorkoutActivity activity) { return activity.restDuration; }
	public static long getRestBetweenRounds(NewWorkoutActivity activity) { return activity.transitionDuration; }
	public static void setFinished(NewWorkoutActivity activity, boolean finished) { activity.workoutEnded = finished; }
	public static boolean isPaused(NewWorkoutActivity activity) { return activity.paused; }
	public static void setPaused(NewWorkoutActivity activity, boolean paused) { activity.setPaused(paused); }
	public static void exitWorkout(NewWorkoutActivity activity) { activity.exitWorkout(); }
	public static void showAdOrFinish(NewWorkoutActivity activity) { activity.showAdOrFinish(); }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_builtin_workout);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// A pool of one stream on the music stream, matching setVolumeControlStream so the volume
		// keys set the beep level. The exercise sound index from preferences selects an entry in
		// SoundResources.soundIds.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(this, SoundResources.soundIds[preferences.getSoundIndexExercise()], 1);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		setTitle(WorkoutPlan.create().getTitle());

		animationDuration = getResources().getInteger(R.integer.exercise_offset);
		
		AdView mAdView = findViewById(R.id.adView);
		
		// Ad-free sessions hide the banner and leave interstitialAd null, which showAdOrFinish
		// treats as no ad.
		if (session.isAdsFree())
		{
			if (mAdView != null)
				mAdView.setVisibility(View.GONE);
		}
		else {
			AdRequest adRequest = new AdRequest.Builder()
		    	.addTestDevice(getString(R.string.test_device))
		    	.build();
			mAdView.loadAd(adRequest);
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		
			AdRequest interstitialRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(interstitialRequest);
			interstitialAd.setAdListener(new InterstitialListener(this));
		}
		
		// Exactly two integer digits, with higher digits cut off: 5 formats as "05", 123 as "23".
		timeFormat = DecimalFormat.getInstance();
		timeFormat.setMaximumIntegerDigits(2);
		timeFormat.setMinimumIntegerDigits(2);
		timeFormat.setParseIntegerOnly(true);
		timeFormat.setRoundingMode(RoundingMode.DOWN);

		countDown = preferences.isTimeRemaining();
		
		// A stored 0 means unset and takes the plan's rest. The value is in seconds and is then
		// turned into milliseconds, e.g. 30 becomes 30000.
		this.restDuration = preferences.getTimeBetweenExercises();
		
		if (this.restDuration == 0)
			this.restDuration = WorkoutPlan.create().getRestExercises();

		this.restDuration = this.restDuration * 1000;
		
		// Same rule for rest between rounds: 0 takes the plan's value, then seconds become
		// milliseconds.
		this.transitionDuration = preferences.getTimeBetweenSeries();
		
		if (this.transitionDuration == 0)
			this.transitionDuration = WorkoutPlan.create().getRestSeries();

		this.transitionDuration = this.transitionDuration * 1000;
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on, dimmed, while this activity lives; onDestroy releases it.
        this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        this.wakeLock.acquire();
        exerciseImage = findViewById(R.id.exercise_image);
        exerciseHeader = findViewById(R.id.exercise_header);
        timerText = findViewById(R.id.timer_text);
        statusLabel = findViewById(R.id.status_text);
        progressRow = findViewById(R.id.progress_layout);
        counterText = findViewById(R.id.counter_text);
        setsRow = findViewById(R.id.sets_layout);
        setsText = findViewById(R.id.set_count_text);
        setsDivider = findViewById(R.id.progress_divider);
        playButton = findViewById(R.id.button_play);
        
        playButton.setOnClickListener(new PlayClickListener(this));

        stopButton = findViewById(R.id.button_stop);
        stopButton.setVisibility(View.INVISIBLE);
        stopButton.setOnClickListener(new StopClickListener(this));

        nextExerciseImage = findViewById(R.id.next_exercise_image);
        nextExerciseText = findViewById(R.id.next_exercise_text);
        setupWorkout();
        // Set after setupWorkout, so the screen opens paused until setPaused(false) runs.
        this.paused = true;
        
        footerContainer = findViewById(R.id.exercise_footer);
        headerContainer = findViewById(R.id.timer_container);
        
        this.rateAppDialog = new RateAppDialog(this);
        this.bottomBar = findViewById(R.id.linearLayout2);
        
        this.summaryFragment = new AppPromoFragment();
        overlay = findViewById(R.id.progress_overlay);
        overlayButton = findViewById(R.id.button_overlay);
        overlayButton.setOnClickListener(new OverlayClickListener(this));
        skipText = findViewById(R.id.skip_text);
        skipText.setOnClickListener(new SkipClickListener(this));
	}

	private void showAdOrFinish() {
		// A null ad (ad-free) or one not yet loaded falls through to finish().
		if (interstitialAd != null && interstitialAd.isLoaded())
			interstitialAd.show();
		else
			finish();
	}

	/**
	 * Builds the screen and both timers from the plan's steps, starting at the resume exercise and
	 * round stored in preferences. A null or empty list shows an error and returns before any
	 * timer exists. On a first call this leaves workoutTimer null, which setPaused and
	 * recordElapsedTime check.
	 */
	private void setupWorkout() 
	{
		workoutEnded = false;
		workouts = WorkoutPlan.create().getExercises();

		if (workouts == null || workouts.size() == 0)
		{
			DialogFactory.createMessageDialog(this, R.string.no_exercises_error).show();
			return;
		}

		stopButton.setVisibility(View.INVISIBLE);
		
		currentIndex = preferences.getResumeExerciseIndex();
		currentSet = preferences.getResumeSerieIndex();

		counterText.setText("1/" + workouts.size());
		
		// 0 rounds in preferences takes the plan's count; one round or fewer hides the round
		// counter and its divider.
		totalSets = preferences.getNumOfSeries();
		
		if (totalSets == 0)
			totalSets = WorkoutPlan.create().getSeries();
		
		if (totalSets <= 1)
		{
			setsRow.setVisibility(View.GONE);
			setsDivider.setVisibility(View.GONE);
		}
		else {
			setsRow.setVisibility(View.VISIBLE);
			setsDivider.setVisibility(View.VISIBLE);
			setsText.setText(currentSet + "/" + totalSets);
		}

		showCurrentExercise();
		statusLabel.setVisibility(View.VISIBLE);
		statusLabel.setText(R.string.status_stop);
		timerText.setVisibility(View.GONE);
		stopButton.setVisibility(View.VISIBLE);
		
		playButton.setTextFontIcon(R.string.ic_action_pause);
		// The exercise timer runs for the current step's seconds, e.g. 45 s gives 45000 ms; the
		// rest timer ticks every 250 ms.
		workoutTimer = new CountdownTimer(workouts.get(currentIndex).getSeconds() * 1000);
		CountdownTimer.setListener(workoutTimer, mainTimerListener);
		
		restTimer = new CountdownTimer(this.restDuration);
		restTimer.setTickInterval(250L);
		CountdownTimer.setListener(restTimer, restTimerListener);
	}

	/**
	 * Pausing halts whichever timer has started. Resuming prefers a started rest timer, then a
	 * started exercise timer, and otherwise starts the exercise timer, so the first resume after
	 * setupWorkout begins the exercise. Every resume beeps.
	 */
	private void setPaused(boolean paused)
	{
		this.paused = paused;
		// With no exercises there are no timers to pause or start.
		if (workoutTimer == null)
			return;
		if (this.paused)
		{
			stopButton.setVisibility(View.VISIBLE);
			playButton.setTextFontIcon(R.string.ic_action_pause);
			timerText.setText(R.string.workout_stop);
			
			if (restTimer.isStarted())
				restTimer.pause();
				
			if (workoutTimer.isStarted())
				workoutTimer.pause();
		}
		else {
			// setupWorkout hides the timer text; the first resume shows it.
			if (timerText.getVisibility() == View.GONE)
				timerText.setVisibility(View.VISIBLE);
			statusLabel.setVisibility(View.GONE);

			stopButton.setVisibility(View.INVISIBLE);
			playButton.setTextFontIcon(R.string.ic_action_play);
			
			if (restTimer.isStarted())
				restTimer.resume();
			else if (workoutTimer.isStarted())
				workoutTimer.resume();
			else
				CountdownTimer.start(workoutTimer);

			playSound();
		}
	}
	
	/**
	 * Fills the counters, header, main image and next-step preview for currentIndex. The counters
	 * are 1-based, so index 2 of 5 shows "3/5". Needs currentIndex inside the list and at least
	 * one image per step.
	 */
	private void showCurrentExercise() {
		WorkoutStep step = workouts.get(currentIndex);
		setsText.setText(String.valueOf(currentSet) + "/" +  totalSets);
		counterText.setText(String.valueOf(currentIndex+1) + "/" + workouts.size());
        showExerciseHeader(step);
        
        // The previous step's running animation is stopped before this step's images are shown.
        if (frameAnimation != null && frameAnimation.isRunning())
        	frameAnimation.stop();
        ArrayList<String> images = step.getImages();
        // Several images become a looping frame animation, each frame lasting
        // getAnimationDuration() seconds, e.g. 2 gives 2000 ms. Names with no drawable resource
        // (id 0) are skipped.
        if (images.size() > 1)
        {
        	AnimationDrawable animation = new AnimationDrawable();
            animation.setOneShot(false);
        	
        	for(String image : images)
        	{
	        	int id = ResourceHelper.getDrawableId(this, image);
		    	if (id != 0)
		    		animation.addFrame(getResources().getDrawable(id), step.getAnimationDuration() * 1000);
        	}
        	exerciseImage.setBackgroundDrawable(animation);
        	animation.start();
        	frameAnimation = animation;
        }
        else 
		{
			// A single image is fetched by name from the workout image API.
			new ImageLoadTask(exerciseImage, this, images.get(0)).execute("http://workouts.example/api/workout/Images/" + images.get(0));
		}

        // The preview shows the following step in this round; on the last step it shows the ended
        // text and hides the image.
        int nextIndex = currentIndex + 1;
		if(nextIndex < workouts.size()){
			nextExerciseImage.setVisibility(View.VISIBLE);
			new ImageLoadTask(nextExerciseImage, this, workouts.get(nextIndex).getImages().get(0)).execute("http://workouts.example/api/workout/Images/" + workouts.get(nextIndex).getImages().get(0));
			nextExerciseText.setText(workouts.get(nextIndex).getText());
		}else{
			nextExerciseText.setText(R.string.workout_ended);
			nextExerciseImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Puts the step length as mm:ss after its name, e.g. 75 s gives "01:15"; 100 minutes or more
	 * print in full.
	 */
	private void showExerciseHeader(WorkoutStep step) {
		
		int seconds = step.getSeconds()%60;
		int minutes = step.getSeconds()/60;
		
		String secondsToDisplay = (seconds < 10) ? ("0" + seconds):("" + seconds);
		String minutesToDisplay = (minutes < 10) ? ("0" + minutes) : ("" + minutes);

		exerciseHeader.setText(step.getText() + " - " + minutesToDisplay + ":" + secondsToDisplay);
		
	}

	/**
	 * Formats millis as mm:ss:hh, with hundredths. In count-down mode it shows the step length
	 * minus millis, with "- " in front. Example: 12345 ms counting up gives 0 min, 12 s and 34
	 * hundredths, so "00:12:34". For a 30 s step counting down, 30000 − 12345 = 17655 gives "-
	 * 00:17:65".
	 */
	private void updateTimerText(long millis)
	{
		String prefix = "";
		if (countDown)
		{
			prefix = "- ";
			millis = (workouts.get(currentIndex).getSeconds() * 1000) - millis;
		}
		int hundredths = (int)((millis % 1000)/10);
        int seconds = (int) (millis / 1000);
        int minutes = seconds / 60;
        seconds     = seconds % 60;
		
		String text = prefix + timeFormat.format(minutes) + ":" + timeFormat.format(seconds) + ":" + timeFormat.format(hundredths);
		Logger.logEvent("updateText", text);
		this.timerText.setText(text);
	}

	@Override
	public void onBackPressed() {
		exitWorkout();
	}
	
	/**
	 * Every resume resets the saved resume point to exercise 0 of round 1 and rebuilds the workout
	 * with new timers.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		preferences.setResumeExerciseIndex(0);
		preferences.setResumeSerieIndex(1);
		setupWorkout();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Leaving an unfinished workout pauses its timers through setPaused(true).
		if (!workoutEnded)
		{
			stopButton.setVisibility(View.VISIBLE);
			playButton.setTextFontIcon(R.string.ic_action_pause);
			setPaused(true);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.workout, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Adds the time spent to today's WorkoutHistory entry and saves it. The total is the exercise
	 * timer's elapsed seconds, plus earlier steps in this round, plus (currentSet − 1) full
	 * rounds. Example: steps of 30, 20 and 40 s (90 s per round), currentSet 2, currentIndex 1, 5
	 * s elapsed: 5 + 30 + 90 = 125 s, stored as 125000 ms.
	 */
	private void recordElapsedTime() {
		// With no exercises nothing has run.
		if (workoutTimer == null)
			return;
		List<WorkoutStep> originalWorkout = WorkoutPlan.create().getExercises();

		// While resting, the counters already point at the next exercise
		if (restTimer.isStarted())
		{
			// Steps back one exercise, or from index 0 to the previous round's last step; this
			// changes the fields themselves.
			if (currentIndex > 0)
				currentIndex--;
			else if (currentSet > 0)
			{
				currentSet--;
				currentIndex = originalWorkout.size()-1;	
			}
		}

		int total = workoutTimer.getElapsedSeconds();
		
		for(int i = 0; i < currentIndex; i++)
		{
			total += WorkoutPlan.create().getExercises().get(i).getSeconds();
		}
		
		if(currentSet > 1){
			int serieDuration = 0; 
			for(int i = 0; i < originalWorkout.size(); i++){
    			serieDuration += WorkoutPlan.create().getExercises().get(i).getSeconds();
    		}
			total += (currentSet - 1) * serieDuration;
		}

		WorkoutHistory.getInstance().getToday().addDuration(total * 1000);
		WorkoutHistory.getInstance().save();
	}

	/**
	 * Records time before the timers are reset, because recordElapsedTime reads their elapsed
	 * time. The rating dialog is tried only on the first exit, with AdCloseListener as its
	 * callback. If the dialog does not show, the interstitial or finish follows.
	 */
	private void exitWorkout() {
		recordElapsedTime();
		
		if (workoutTimer != null)
			workoutTimer.reset();
		
		if (restTimer != null)
			restTimer.reset();
		
		boolean adDisplayed = false;
		
		if (!adShown)
		{
			rateAppDialog.setCallback(new AdCloseListener(this));
			adDisplayed = rateAppDialog.maybeShow();
			adShown = true;
		}
		
		if (!adDisplayed)
			showAdOrFinish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up acts like back; the timer mode item flips between count-up and count-down and saves
		// the choice.
		if (item.getItemId() == android.R.id.home) {
			exitWorkout();
		} else if (item.getItemId() == R.id.action_view_timer_mode)
		{
			countDown = !countDown;
			preferences.setTimeRemaining(countDown);
		}
		else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	private void playSound()
	{
		soundPool.play(soundId, 1, 1, 1, 0, 1);
	}

	/**
	 * Releases the wake lock taken in onCreate and the sound pool.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		wakeLock.release();
		soundPool.release();
	}
}
