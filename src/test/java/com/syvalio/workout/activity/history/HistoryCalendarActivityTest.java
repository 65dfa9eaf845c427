/*
 * Checks that the history calendar takes the stored workout title, has 25 entries, selects today
 * and highlights only current-month days whose record has exercise time. The test seeds
 * WorkoutHistory with today, one trained day and one idle day, then walks the view tree of the
 * month holding today to collect highlighted cells.
 */
package com.syvalio.workout.activity.history;

import static com.syvalio.workout.AppTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.syvalio.workout.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.DailyRecord;
import unnamed.DateHelper;
import unnamed.WorkoutHistory;

@RunWith(RobolectricTestRunner.class)
public class HistoryCalendarActivityTest {

    @Before
    public void setUp() throws Exception {
        freshApp();
    }

    @Test
    public void calendarSpansTwoYearsSelectsTodayAndMarksOnlyDaysWithExerciseTime() {
        AppPreferences.getInstance().setTitle("Core Burner");
        Calendar day = Calendar.getInstance();
        int today = day.get(Calendar.DAY_OF_MONTH);
        // Trained and idle days never equal today or each other: today 1 gives 2 and 3, today 3
        // gives 1 and 2, and any other day gives 1 and 3.
        int trained = today == 1 ? 2 : 1;
        int idle = today == 3 ? 2 : 3;
        WorkoutHistory.getInstance().getToday().setTimeExercising(60000);
        // day is reused, so after the next lines it holds the idle day, which the final selection
        // uses.
        day.set(Calendar.DAY_OF_MONTH, trained);
        WorkoutHistory.getInstance().getRecords().add(new DailyRecord(DateHelper.toDay(day.getTime()), 1000));
        day.set(Calendar.DAY_OF_MONTH, idle);
        // A record with zero time must not be highlighted.
        WorkoutHistory.getInstance().getRecords().add(new DailyRecord(DateHelper.toDay(day.getTime()), 0));

        HistoryCalendarActivity activity = Robolectric.buildActivity(HistoryCalendarActivity.class).setup().get();
        CalendarPickerView calendar = (CalendarPickerView) activity.findViewById(R.id.calendar_view);
        assertEquals("Core Burner", activity.getTitle().toString());
        assertEquals(25, calendar.getAdapter().getCount());
        assertEquals(DateHelper.today(), calendar.getSelectedDate());
        List<Integer> marked = new ArrayList<>();
        // Only the month child that contains today's cell is checked, and isCurrentMonth skips
        // spill-over days from adjacent months.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            List<CalendarCellView> cells = cells(calendar.getChildAt(i), new ArrayList<>());
            if (cells.stream().anyMatch(CalendarCellView::isToday)) {
                for (CalendarCellView cell : cells) {
                    int[] state = cell.getDrawableState();
                    if (cell.isCurrentMonth() && Arrays.stream(state).anyMatch(s -> s == com.squareup.timessquare.R.attr.tsquare_state_highlighted)) {
                        marked.add(Integer.valueOf(cell.getDayOfMonthTextView().getText().toString()));
                    }
                }
            }
        }
        marked.sort(null);
        // Expected marks are today and the trained day in ascending order; today 15 with trained
        // day 1 gives [1, 15].
        assertEquals(Arrays.asList(Math.min(trained, today), Math.max(trained, today)), marked);

        // Selecting another day replaces the selection rather than adding to it.
        calendar.selectDate(DateHelper.toDay(day.getTime()));
        assertEquals(1, calendar.getSelectedDates().size());
    }

    /**
     * Depth-first walk that adds every CalendarCellView under view to found and returns that same
     * list.
     */
    private static List<CalendarCellView> cells(View view, List<CalendarCellView> found) {
        if (view instanceof CalendarCellView) {
            found.add((CalendarCellView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cells(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
