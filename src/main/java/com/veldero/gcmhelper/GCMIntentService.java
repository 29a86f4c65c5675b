package com.veldero.gcmhelper;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.unity3d.player.UnityPlayer;

/**
 * IntentService handles one intent at a time on a worker thread, and every intent ends by
 * releasing the receiver's wake lock.
 */
public class GCMIntentService extends IntentService {
	/**
	 * Every post uses this one ID, so a new message replaces the previous notification instead of
	 * adding another.
	 */
	public static final int NOTIFICATION_ID = 1;
    NotificationCompat.Builder builder;

    private NotificationManager mNotificationManager;
    public GCMIntentService() {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    	Log.i("DDung", "Handle GCM Intent : " + intent.getDataString());
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(UnityPlayer.currentActivity);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);
		
        Log.i("DDung", "Message Type : " + messageType);
        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type. Since it is likely that GCM
             * will be extended in the future with new message types, just ignore
             * any message types you're not interested in, or that you don't
             * recognize.
             * */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.
                    equals(messageType)) {           
                // ignored
            } else if (GoogleCloudMessaging.
                    MESSAGE_TYPE_DELETED.equals(messageType)) {
                // ignored
            } else if (GoogleCloudMessaging.
                    MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                // Expects the sender to put Base64 text in the "message" extra. The decoded bytes
                // become a String in the platform default charset.
                String message = new String( Base64.decode( extras.getString("message"), Base64.DEFAULT ) );
                Log.i("DDung", "Received: " + message );             
                sendNotification( "DDung", message );
            }
            // Logged for every non-empty bundle, including the ignored message types.
            Log.i("DDung", "Process GCM message");
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GCMBroadcastReceiver.completeWakefulIntent(intent);
    }
 

    // Put the message into a notification and post it.
    // This is just one simple example of what you might choose to do with
    // a GCM message.
    private void sendNotification(String title, String msg) {
        Log.i("DDung", "sendNotification : " + msg);
        mNotificationManager = ( NotificationManager ) this.getSystemService( Context.NOTIFICATION_SERVICE );

        Intent intent = new Intent(this, GCMActivity.class );

        // CLEAR_TOP으로 GCMActivity가 있는 태스크는 모두 날리고, MultipleTask가 아니기 때문에, 액티비티는 GCMActivity 하나만 나오게 된다.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, updating it in
        // place on each post.
        PendingIntent contentIntent =  PendingIntent.getActivity(
        		this, 0, 
        		intent, 
        		PendingIntent.FLAG_UPDATE_CURRENT);

        Resources res = getResources();
        
        // drawable 리소스 picon을 small icon 이미지로 사용한다.
        int icon = res.getIdentifier("picon", "drawable", getPackageName());
        
        // getIdentifier returns 0 when this package has no drawable named picon. BigTextStyle
        // shows the full text when expanded, and auto-cancel removes the notification once it is
        // tapped.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
        .setSmallIcon( icon )
        .setTicker( title )
        .setContentTitle( title )
        .setStyle(new NotificationCompat.BigTextStyle()
        .bigText( msg ))

        .setDefaults( Notification.DEFAULT_SOUND| Notification.DEFAULT_VIBRATE )
        .setContentText( msg )
        .setAutoCancel( true );

        mBuilder.setContentIntent( contentIntent );
        mNotificationManager.notify( NOTIFICATION_ID, mBuilder.build() );
        
    }


}
