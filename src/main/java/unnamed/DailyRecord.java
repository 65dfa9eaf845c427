package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyRecord {
    private static DateFormat dateFormat = DateFormat.getDateInstance();
    private Date date;
    private long timeExercising;

    public DailyRecord(Date date) {
        this(date, 0l);
    }

    public DailyRecord(Date date, long timeExercising) {
        this.date = date;
        this.timeExercising = timeExercising;
    }

    public DailyRecord(JSONObject jsonObject) throws ParseException, JSONException {
        String dateString = jsonObject.getString("date");
        date = dateFormat.parse(dateString);
        timeExercising = jsonObject.getLong("time_exercising");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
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

    public void addSeconds(int seconds) {
        this.timeExercising += seconds;
    }
}
