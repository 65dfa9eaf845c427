/*
 * One day's exercise total in milliseconds, convertible to and from a JSON object with "date" and
 * "time_exercising" keys. WorkoutHistory builds these from stored JSON, updates today's record
 * through addDuration or setTimeExercising, and writes them back with toJson.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyRecord {
    // One locale for every device setting, so records stay readable after the locale changes.
    private static DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.DEFAULT, Locale.US);
    private Date date;
    private long timeExercising;

    public DailyRecord(Date date) {
        this(date, 0L);
    }

    public DailyRecord(Date date, long timeExercising) {
        this.date = date;
        this.timeExercising = timeExercising;
    }

    /**
     * Throws JSONException when either key is missing, and ParseException when the date fits
     * neither format.
     */
    public DailyRecord(JSONObject jsonObject) throws ParseException, JSONException {
        String dateString = jsonObject.getString("date");
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            // Records saved before in the device's own format.
            date = DateFormat.getDateInstance().parse(dateString);
        }
        timeExercising = jsonObject.getLong("time_exercising");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Always writes the fixed-locale format, so a record read through the fallback is
        // rewritten in that format at the next save.
        jsonObject.put("date", dateFormat.format(date));
        jsonObject.put("time_exercising", timeExercising);
        return jsonObject;
    }

    public Date getDate() {
        return date;
    }

    public long getTimeExercising() {
        return timeExercising;
    }

    public void setTimeExercising(long timeExercising) {
        this.timeExercising = timeExercising;
    }

    /**
     * The int is added to a long field, so the total can grow past the int range.
     */
    public void addDuration(int millis) {
        this.timeExercising += millis;
    }
}
