/*
 * Prompts the user to rate the app and keeps its state in shared preferences. It stores a flag,
 * "show_rate_app", which defaults to true, and a call counter, "rate_app_condition_counter".
 * maybeShow shows the dialog only on every tenth call while the flag is on. Each button dismisses
 * the dialog and reports 0, 1 or 2 to an optional callback. Rate now and never turn the flag off,
 * and later restarts the count. maybeShow needs the activity given at construction to reach a
 * fragment manager.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

public class RateAppDialog extends DialogFragment implements View.OnClickListener {

    private FragmentActivity activity;
    private Button yesButton;
    private Button laterButton;
    private Button noButton;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    public RateAppCallback callback;

    /**
     * For the system, which rebuilds a shown prompt after rotation or process restore.
     */
    public RateAppDialog() {
        // Leaves activity null. onClick uses getActivity() for the store page, so the buttons
        // still work on a rebuilt dialog.
        this(null);
    }

    public RateAppDialog(FragmentActivity activity) {
        this.activity = activity;
        // Preferences come through the application context, not the activity, so this also works
        // when the activity is null.
        prefs = PreferenceStore.getInstance(AppPreferences.getInstance().getContext()).getPreferences();
        // One editor is kept, and each setter commits after its single write.
        prefsEditor = prefs.edit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the window title bar, which must be requested before the fragment's content is
        // attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rate_app_dialog, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three buttons route to onClick below, which tells them apart by view id.
        yesButton = view.findViewById(R.id.rate_now_button);
        yesButton.setOnClickListener(this);

        laterButton = view.findViewById(R.id.rate_later_button);
        laterButton.setOnClickListener(this);

        noButton = view.findViewById(R.id.rate_never_button);
        noButton.setOnClickListener(this);

    }

    public boolean maybeShow() {
        boolean shown;
        if (shouldShow()) {
            // Example: a stored counter of 9 becomes 10, so it is reset to 0 and the dialog shows.
            // A stored 3 becomes 4, is saved, and nothing shows.
            int counter = getCounter() + 1;
            // show on every tenth call
            if (counter >= 10) {
                setCounter(0);
                show(activity.getSupportFragmentManager(), "fragment_register");
                shown = true;
            } else {
                setCounter(counter);
                shown = false;
            }
        } else {
            // Prompt turned off -> don't show again
            shown = false;
        }
        return shown;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rate_now_button:
                // Turns the prompt off for good before opening the store page, so every later
                // maybeShow returns false.
                setShowRate(false);

                StoreLinks.openRatePage(getActivity());
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onOptionChosen(0);
                }
                break;
            case R.id.rate_never_button:
                setShowRate(false);
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onOptionChosen(2);
                }
                break;
            case R.id.rate_later_button:
                // "Later" keeps prompting on but restarts the count at 0, so the next prompt comes
                // ten maybeShow calls later.
                setCounter(0);
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onOptionChosen(1);
                }
                break;
        }
    }

    public void setCallback(RateAppCallback callback) {
        this.callback = callback;
    }

    private int getCounter() {
        return prefs.getInt("rate_app_condition_counter", 0);
    }

    private void setCounter(int value) {
        prefsEditor.putInt("rate_app_condition_counter", value);
        // commit writes synchronously, so the next getCounter reads the new value.
        prefsEditor.commit();
    }

    public boolean shouldShow() {
        // The default of true means a fresh install is prompted once the counter first reaches
        // ten.
        return prefs.getBoolean("show_rate_app", true);
    }

    public void setShowRate(boolean value) {
        prefsEditor.putBoolean("show_rate_app", value);
        prefsEditor.commit();
    }
}
