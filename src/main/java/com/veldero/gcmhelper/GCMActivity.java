/*
 * Static entry points that Unity code calls to set up Google Cloud Messaging and get a
 * registration id. Init checks for Google Play Services on UnityPlayer.currentActivity and obtains
 * the messaging client only when the check passes. GetRegID relies on that client, so Init must
 * succeed before it. The registration id is kept in private shared preferences, so a new one is
 * requested only when none was stored. Show posts a toast on the UI thread.
 */
package com.veldero.gcmhelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;

public class GCMActivity extends UnityPlayerActivity {
	
	/**
	 * Static so that all the static entry points share one client. It stays null until Init passes
	 * the Play Services check, and GetRegID tests for that.
	 */
	private static GoogleCloudMessaging gcm;
    static final private String PROJECT_ID = "YOUR_GCM_SENDER_ID";
    private static String regID;    
    /**
     * Request code handed to the Play Services error dialog so the activity can tell the dialog's
     * result apart.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    
    static public void Init()
    {
        // Check device for Play Services APK. If check succeeds, obtain
        //  the GCM instance.
        if (CheckPlayServices( UnityPlayer.currentActivity) ) {                                
            gcm = GoogleCloudMessaging.getInstance(UnityPlayer.currentActivity);
        } 
    }
    
    static public String GetRegID()
    {
    	// With no client, registration cannot happen, so the caller gets an empty string instead
    	// of an id.
    	if (gcm == null)
    	{
    		Log.i("DDung", "GCM is not initiallized");
    		return "";
    	}
    	
    	final SharedPreferences prefs = UnityPlayer.currentActivity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    	// A missing key yields the default given here, which sends the code into the registration
    	// branch below.
    	regID = prefs.getString("GCMRegID", "");
        if ( regID.equals(""))
        {
	    	try {
	    			Log.i("DDung", "Create new GCM reg id");
	                // register blocks until it returns an id or throws IOException. On failure
	                // regID keeps its earlier value and nothing is stored, so a later call tries
	                // again.
	                regID = gcm.register(new String[]{PROJECT_ID});            	                
	                prefs.edit().putString("GCMRegID", regID).commit();
	            } catch (IOException ex) {
	                Log.d("DDung", "Error : " + ex.getMessage() );
	            }
        }
        
        return regID;
    }
            
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	Log.i("DDung", "GCMActivity created");
    	// Passing the call to super keeps the Unity player setup done by the parent activity.
    	super.onCreate( savedInstanceState );    	
    }
    
    static public String GetString(){
    	return "Plug In String";
    }
    
    static public void Show(){
    	        
        // Toasts must be created on the UI thread, so the work is posted there and callers on
        // other threads can use this method.
        UnityPlayer.currentActivity.runOnUiThread( new Runnable() {            
            @Override
            public void run() {                        
                  Toast.makeText( UnityPlayer.currentActivity, "Static Toast", Toast.LENGTH_SHORT).show();
            }
        });
    }
	
	 /**
    * Check the device to make sure it has the Google Play Services APK. If
    * it doesn't, display a dialog that allows users to download the APK from
    * the Google Play Store or enable it in the device's system settings.
    */
   private static boolean CheckPlayServices( Context cContext ) {
       // Returns true only for SUCCESS. Any other code returns false, so Init leaves the client
       // null. For errors the user can fix, a dialog is shown first.
       int iResultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(cContext);
       if ( iResultCode != ConnectionResult.SUCCESS)
       {
           if ( GooglePlayServicesUtil.isUserRecoverableError( iResultCode ) )
           {
               // The cast requires the context to be an Activity, and Init passes
               // UnityPlayer.currentActivity.
               GooglePlayServicesUtil.getErrorDialog( iResultCode, ( Activity ) cContext,
                       PLAY_SERVICES_RESOLUTION_REQUEST ).show();
           } 
           else 
           {
               Log.i("DDung", "This device is not supported");
           }
           return false;
       }
       return true;
   }    
}
