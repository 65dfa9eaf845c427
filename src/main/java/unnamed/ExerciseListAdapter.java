/*
 * Shows one row per WorkoutSummary with its name and an icon loaded by ImageLoadTask from iconUrl.
 * Clicking a row hands its position to RestartClickListener. That listener reads this adapter's
 * context, workouts, manager and prefs fields directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ExerciseListAdapter extends BaseAdapter {

    Context context;
    List<WorkoutSummary> workouts;
    AppPreferences manager = AppPreferences.getInstance();
    /**
     * Bound to the workout id current when the adapter is built. If a WorkoutPrefs instance
     * already exists, getInstance returns it whatever the id.
     */
    WorkoutPrefs prefs = WorkoutPrefs.getInstance(manager.getWorkoutId());

    public ExerciseListAdapter(Context context, List<WorkoutSummary> workouts) {
        super();
        this.context = context;
        this.workouts = workouts;
    }

    @Override
    public int getCount() {
        return workouts.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed here. Row data is read by position from workouts.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the passed view is not reused. Each call also
        // starts a fresh ImageLoadTask.
        View menuItem = inflater.inflate(R.layout.more_app_item_row, null);

        ImageView icon = menuItem.findViewById(R.id.icon);
        TextView title = menuItem.findViewById(R.id.title);
        title.setText(workouts.get(position).name);
        new ImageLoadTask(icon, context, workouts.get(position).name).execute(workouts.get(position).iconUrl);
        // Each row gets its own listener holding that row's position.
        menuItem.setOnClickListener(new RestartClickListener(this,position));
        return menuItem;
    }
}
