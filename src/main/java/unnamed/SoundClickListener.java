/*
 * Plays a preview when a radio button in the sound picker is clicked. The button's id, which the
 * picker sets to its list position, indexes SoundResources.soundIds to find the raw resource.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

class SoundClickListener implements View.OnClickListener {
    final SoundPickerDialog dialog;

    SoundClickListener(SoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        int resId = SoundResources.soundIds[v.getId()];
        MediaPlayer sound = dialog.sounds.get(resId);
        if (sound == null) {
            // MediaPlayer.create returns an already prepared player, so only a player taken from
            // the map is prepared here.
            sound = MediaPlayer.create(dialog.activity, resId);
        } else {
            try {
                sound.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        sound.setOnCompletionListener(new SoundCompletionListener(this));
        sound.start();
    }
}
