/*
 * Two parallel arrays of the alert sounds on offer: index i of soundIds is the raw resource whose
 * display name is index i of soundNames. Both arrays must keep the same order and length when a
 * sound is added or removed.
 */
package unnamed;

public class SoundResources {
    public static final int[] soundIds = new int[] {
            R.raw.bfs_beep1,
            R.raw.bfs_beep2,
            R.raw.bfs_beep3,
            R.raw.bfs_bell,
            R.raw.bfs_clink,
            R.raw.bfs_countdown,
            R.raw.bfs_futuristic,
            R.raw.bfs_waterdrop
    };
    public static final String[] soundNames = new String[] {
            "Beep 1",
            "Beep 2",
            "Beep 3",
            "Bell",
            "Clink",
            "Countdown",
            "Futuristic",
            "Water gurgal"
    };
}
