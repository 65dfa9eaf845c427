package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Dates at day precision: midnight local time, as DailyRecord stores them.
 */
public class DateHelper {

    public static Date today() {
        return toDay(new Date());
    }

    public static Date toDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
