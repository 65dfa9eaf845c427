/*
 * Loads the icon font from the application's assets on the first call and returns the same
 * Typeface on every later call.
 */
package unnamed;

import android.graphics.Typeface;

import com.syvalio.workout.FitnessApplication;

public class FontLoader {
    private static Typeface typeface;

    public static Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(FitnessApplication.getInstance().getAssets(), "fonts/fontello.ttf");
        }
        return typeface;
    }

}
