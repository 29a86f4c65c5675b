/*
 * Sends each received broadcast on to GCMIntentService in this package. It sets an explicit
 * component on the intent and starts the service as a wakeful service. The device stays awake
 * until the service releases the wake lock with completeWakefulIntent.
 */
package com.veldero.gcmhelper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

public class GCMBroadcastReceiver extends WakefulBroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
	    Log.i("DDung", "Broadcast receiver");    
		
	    Log.i("DDung", "Context : " + context);        	    
	    Log.i("DDung", "Intent : " + intent);
	    Log.i("DDung", "PkgName : " + context.getPackageName());
	    Log.i("DDung", "className : " + GCMIntentService.class.getName());
	    
        ComponentName comp = new ComponentName(context.getPackageName(), GCMIntentService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        // Reports success back to the sender of the ordered broadcast.
        setResultCode(Activity.RESULT_OK);        
    } 	
}
