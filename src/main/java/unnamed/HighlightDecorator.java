package unnamed;

import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.Date;

/**
 * Marks the calendar days that have exercise time. The calendar clears the mark before each
 * decoration, so recycled cells of other days stay plain.
 */
public class HighlightDecorator implements CalendarCellDecorator {

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        for (DailyRecord record : WorkoutHistory.getInstance().getRecords()) {
            if (record.getTimeExercising() > 0 && record.getDate().equals(date)) {
                cellView.setHighlighted(true);
                return;
            }
        }
    }
}
