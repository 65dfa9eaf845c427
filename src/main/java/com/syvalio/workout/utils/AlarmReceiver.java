/*
 * On any broadcast it receives, posts a notification whose title and text come from string
 * resources, and tapping it opens the welcome screen. The notification always uses id 1, so each
 * new alarm replaces the previous notification rather than adding another one. It is marked
 * auto-cancel, so it goes away when tapped.
 */
package com.syvalio.workout.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.syvalio.workout.R;
import com.syvalio.workout.activity.WelcomeActivity;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The ticker and the body text read the same string resource.
		String tickerText = context.getString(R.string.notification_unmissable_message);
		String contentTitle = context.getString(R.string.notification_unmissable_title);
		String contentText = context.getString(R.string.notification_unmissable_message);
        showNotification( context, tickerText, contentTitle, contentText, 1);
	}
	
	private void showNotification(Context context, String tickerText, String title, String content, int notificationId)
    {             
        // Builds the notification and issues it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setSmallIcon(R.drawable.ic_launcher)
        .setContentTitle(title)
        .setContentText(content);
        
        // Opens the welcome screen when the notification is tapped
        Intent notificationIntent = new Intent(context, WelcomeActivity.class);
        // Request code 0 and FLAG_UPDATE_CURRENT reuse a matching pending intent from an earlier
        // alarm, updating its extras rather than creating another one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 
                 PendingIntent.FLAG_UPDATE_CURRENT);
        
        builder.setTicker(tickerText);
        //Make this notification automatically dismiss itself the next time the notification is opened
        builder.setAutoCancel(true);

        NotificationManager notificationManager  = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        
        // Reusing the id replaces any notification from this receiver that is still showing.
        notificationManager.notify(notificationId, builder.build());
    }
}
