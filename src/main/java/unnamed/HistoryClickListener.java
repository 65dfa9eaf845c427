/*
 * Launches the history calendar screen from the welcome screen with an explicit intent. The
 * clicked view is ignored, so any view can share this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syvalio.workout.activity.WelcomeActivity;
import com.syvalio.workout.activity.history.HistoryCalendarActivity;

public class HistoryClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    public HistoryClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HistoryCalendarActivity.class));
    }
}
