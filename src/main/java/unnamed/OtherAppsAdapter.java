/*
 * ListView adapter for the other-apps screen. It reads its rows from the list that
 * OtherAppsActivity holds, through the static getApps accessor, and keeps no list of its own.
 * Because each method reads that list again, the rows change once the activity's list is replaced
 * and notifyDataSetChanged is called.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.syvalio.workout.otherapps.OtherAppsActivity;

import java.util.ArrayList;
import java.util.List;

public class OtherAppsAdapter extends BaseAdapter {

    final OtherAppsActivity activity;

    public OtherAppsAdapter(OtherAppsActivity activity, List<PromoApp> dummy) {
        this(activity);
    }

    /**
     * Installs an empty list when the activity has none yet, so getCount and getView don't meet
     * null through this path.
     */
    private OtherAppsAdapter(OtherAppsActivity activity) {
        this.activity = activity;
        if (OtherAppsActivity.getApps(activity) == null) {
            OtherAppsActivity.setApps(activity, new ArrayList<PromoApp>(0));
        }
    }

    @Override
    public int getCount() {
        return OtherAppsActivity.getApps(activity).size();
    }

    @Override
    public Object getItem(int position) {
        Object result = null;
        // A position that is negative, or equal to or above the size, gives null instead of an
        // exception.
        if (position>=0 && position < OtherAppsActivity.getApps(activity).size()) {
            result = OtherAppsActivity.getApps(activity).get(position);
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        // The row position also serves as its id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new row is inflated, and its child views cached in a ViewHolder
        // tag, only when there is no row to reuse.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.other_app_row, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.other_app_icon);
            holder.title = convertView.findViewById(R.id.other_app_title);
            holder.description = convertView.findViewById(R.id.other_app_description);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Unlike getItem, this has no bounds check; the list view supplies the position.
        PromoApp app = OtherAppsActivity.getApps(activity).get(position);
        Picasso.with(activity).load(app.getLogoUrl()).into(holder.icon);
        holder.title.setText(app.getTitle());
        holder.description.setText(app.getDescription());

        return convertView;
    }
}
