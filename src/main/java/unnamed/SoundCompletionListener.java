/*
 * Frees a preview MediaPlayer's resources once its playback completes, so each click's player
 * serves one play.
 */
package unnamed;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundClickListener parent;

    SoundCompletionListener(SoundClickListener parent) {
        this.parent = parent;
    }

    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
