/*
 * Builds alert dialogs titled with the app name and holding a single neutral OK button.
 * createMessageDialog takes a string resource and closes itself through DismissClickListener.
 * createDialog takes message text and passes the button press to the caller's listener, which
 * OtherAppsErrorListener uses to finish its activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogFactory {

    public static Dialog createMessageDialog(Context context, int messageId) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(messageId)
                .setNeutralButton(R.string.cd_ok, new DismissClickListener())
                .create();
    }
    public static Dialog createDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setNeutralButton(R.string.cd_ok, listener)
                .create();
    }
}
