/*
 * Lazily created singleton holding the per-day exercise records of the current workout. The
 * constructor reads a JSON array from the workout's WorkoutPrefs, skips entries that fail to parse
 * and remembers the record for today. getToday creates and appends today's record when none was
 * stored, and save writes every record back as JSON. When a resource flag is set, sample records
 * are added after loading, and changes stay in memory only until save is called.
 */
package unnamed;

import android.text.TextUtils;

import com.syvalio.workout.FitnessApplication;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WorkoutHistory {

    private static WorkoutHistory ourInstance = null;

    private AppPreferences prefs = AppPreferences.getInstance();

    /**
     * Bound to the workout id present when the singleton is first built; a later change of id does
     * not move this history to another store.
     */
    private WorkoutPrefs store = WorkoutPrefs.getInstance(prefs.getWorkoutId());

    /**
     * getRecords returns this list itself, so callers share and change it.
     */
    private List<DailyRecord> records = new ArrayList<DailyRecord>();
    private DailyRecord today;

    private WorkoutHistory() {
        String json = store.getHistoryJson();
        // When nothing is stored yet, the list stays empty.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray recordsArray = new JSONArray(json);
                if (recordsArray != null) {
                    // equals compares exact instants, and parsed dates carry no time of day, so
                    // today is found only when DateHelper.today() returns that same start of day.
                    Date date = DateHelper.today();
                    for (int i=0; i<recordsArray.length(); i++) {
                        try {
                            DailyRecord record = new DailyRecord(recordsArray.getJSONObject(i));
                            records.add(record);
                            if (record.getDate().equals(date)) {
                                today = record;
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (FitnessApplication.getInstance().getResources().getBoolean(R.bool.enableSampleData)) {
            fillSampleData();
        }
    }

    public static WorkoutHistory getInstance() {
        if (ourInstance == null) {
            ourInstance = new WorkoutHistory();
        }
        return ourInstance;
    }

    public List<DailyRecord> getRecords() {
        return records;
    }

    /**
     * Replaces the stored array with the current list; a record whose toJson fails is left out of
     * the saved copy.
     */
    public void save() {
        JSONArray recordsArray = new JSONArray();
        for (DailyRecord record : records) {
            try {
                recordsArray.put(record.toJson());
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }
        store.setHistoryJson(recordsArray.toString());
    }

    public DailyRecord getToday() {
        // Created once per instance, and later calls return the same object, so added time builds
        // up in one record.
        if (today == null) {
            today = new DailyRecord(DateHelper.today());
            records.add(today);
        }
        return today;
    }

    /**
     * Sets today to 240 s (240000 ms) and appends seven earlier days, for example yesterday at 508
     * s. Each Calendar.add steps back one day, and DateHelper.toDay is applied to each date.
     */
    private void fillSampleData() {
        getToday().setTimeExercising((long)240*1000);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        records.add(new DailyRecord(DateHelper.toDay(cal.getTime()), (long)508*1000));
        cal.add(Calendar.DATE, -1);
        records.add(new DailyRecord(DateHelper.toDay(cal.getTime()), (long)600*1000));
        cal.add(Calendar.DATE, -1);
        records.add(new DailyRecord(DateHelper.toDay(cal.getTime()), (long)384*1000));
        cal.add(Calendar.DATE, -1);
        records.add(new DailyRecord(DateHelper.toDay(cal.getTime()), (long)728*1000));
        cal.add(Calendar.DATE, -1);
        records.add(new DailyRecord(DateHelper.toDay(cal.getTime()), (long)480*1000));
        cal.add(Calendar.DATE, -1);
        records.add(new DailyRecord(DateHelper.toDay(cal.getTime()), (long)412*1000));
        cal.add(Calendar.DATE, -1);
        records.add(new DailyRecord(DateHelper.toDay(cal.getTime()), (long)202*1000));
    }

}
