/*
 * A dialog fragment that lists each entry of SoundResources.soundNames as a radio button whose id
 * is its index. Clicking a button previews its sound. Confirm saves the checked index for the
 * setting chosen by pickerType, and cancel just closes. The listeners reach settings and labels
 * through the SettingsActivity passed in.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.syvalio.workout.activity.SettingsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The lint check is suppressed because this fragment takes constructor arguments rather than using
 * only a no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class SoundPickerDialog extends DialogFragment {
    final SettingsActivity activity;
    /**
     * Maps a raw sound resource id to a player. SoundClickListener looks here before creating a
     * new player.
     */
    Map<Integer, MediaPlayer> sounds;
    PickerType pickerType;

    private RadioGroup.OnCheckedChangeListener checkedListener =
            new NoOpCheckedListener(this);

    public SoundPickerDialog(SettingsActivity activity, PickerType pickerType) {
        this.activity = activity;
        this.pickerType = pickerType;
        sounds = new HashMap<Integer, MediaPlayer>();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.sound_picker_dialog, null);
        RadioGroup radioGroup = view.findViewById(R.id.sound_radio_group);

        for (int i = 0; i < SoundResources.soundNames.length; i++) {
            String key = SoundResources.soundNames[i];
            RadioButton btn = new RadioButton(activity);
            btn.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // The dimension is cast to whole pixels, so any fractional part is truncated.
            int padding = (int) getResources().getDimension(R.dimen.sound_item_padding);
            btn.setPadding(padding, padding, padding, padding);
            btn.setText(key);
            // Ids 0 to n-1 match positions in soundNames and soundIds, which the confirm and
            // preview listeners both index with.
            btn.setId(i);
            btn.setOnClickListener(new SoundClickListener(this));
            radioGroup.addView(btn);
        }
        radioGroup.setOnCheckedChangeListener(checkedListener);
        View yesButton = view.findViewById(R.id.sound_confirm_button);
        View noButton = view.findViewById(R.id.sound_cancel_button);
        yesButton.setOnClickListener(new SoundConfirmClickListener(this, radioGroup));
        noButton.setOnClickListener(new DialogCancelClickListener(this));
        return view;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Repetition gets the repetition title; every other type gets the exercise title.
        dialog.setTitle(pickerType == PickerType.Repetition ? R.string.sound_title_repetition : R.string.sound_title_exercise);
        return dialog;
    }


}
