/*
 * Dialog button handler that dismisses the dialog and then finishes the activity held by the
 * OtherAppsErrorListener that created it. This closes the screen when its app list could not be
 * fetched.
 */
package unnamed;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final OtherAppsErrorListener owner;

    FinishOnClickListener(OtherAppsErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.finish();
    }

}
