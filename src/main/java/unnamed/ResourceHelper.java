/*
 * Looks up a drawable resource id by name within a fixed package name, and returns 0 when no such
 * drawable exists.
 */
package unnamed;

import android.content.Context;

public class ResourceHelper {

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", "zz.freesport.fitnessworkout.warrior");
    }
}
