/*
 * Shows a single-selection calendar that runs from one year before now to one year after, with
 * today selected and each cell passed to a HighlightDecorator. onCreate sets up the range and
 * selection, and configureCalendar then adds the decorator and applies the same range and
 * selection again from the minDate and maxDate fields.
 */
package com.syvalio.workout.activity.history;

import android.os.Bundle;

import com.syvalio.workout.R;
import com.syvalio.workout.activity.BaseActivity;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.CalendarPickerView.SelectionMode;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppPreferences;
import unnamed.HighlightDecorator;
import unnamed.WorkoutPrefs;

public class HistoryCalendarActivity extends BaseActivity {
	private AppPreferences settings = AppPreferences.getInstance();
	private WorkoutPrefs userStore = WorkoutPrefs.getInstance(settings.getWorkoutId());
	
	private CalendarPickerView calendarView;
    private Calendar minDate;
    private Calendar maxDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendar);
		if (settings.getTitle()!=null) setTitle(settings.getTitle());
		calendarView = findViewById(R.id.calendar_view);

        // Both bounds are taken from the current time, so the visible range moves with the day the
        // screen is opened.
        maxDate = Calendar.getInstance();
		maxDate.add(Calendar.YEAR, 1);
        minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -1);

        calendarView.init(minDate.getTime(), maxDate.getTime())
		.inMode(SelectionMode.SINGLE).withSelectedDate(new Date());

        configureCalendar();
	}
	
    /**
     * The decorator list is set first, and init then runs again with the same range and today's
     * date, using the bounds kept in fields.
     */
    private void configureCalendar() {        
        calendarView.setDecorators(Arrays.asList(new CalendarCellDecorator[] {
                new HighlightDecorator(),
        }));

        calendarView
                .init(minDate.getTime(), maxDate.getTime())
                .inMode(SelectionMode.SINGLE)
                .withSelectedDate(new Date());
    }
}
