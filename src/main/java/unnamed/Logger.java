/*
 * Static logging entry points called across the package; as written, every method returns without
 * using its arguments, so calls produce no output.
 */
package unnamed;

import android.os.Environment;

public class Logger {
    private static String storageDir = Environment.getExternalStorageDirectory().toString()+"/";

    public static void logError(String text) {}
    public static void logEvent(String id, String value) {}
    public static void logDebug(String text) {}
    public static void logInfo(String text) {}
}
