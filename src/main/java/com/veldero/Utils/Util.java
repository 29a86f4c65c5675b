/*
 * Copies text to the system clipboard for calls from Unity and shows a toast. The static
 * ClipboardMgr is shared: onCreate sets it when this activity starts, and ExportString sets it
 * from UnityPlayer.currentActivity if it is still null. ExportString posts its work to the UI
 * thread, so it returns before the copy happens.
 */
package com.veldero.Utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class Util extends UnityPlayerActivity {

	private static ClipboardManager ClipboardMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		Log.i ("DDUNG","ClipboardMgr initialized");
        super.onCreate(savedInstanceState);
        if(ClipboardMgr == null){
        	ClipboardMgr = (ClipboardManager)
        	getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }
    
	/**
	 * sText becomes a plain-text clip labelled "label", and sToast is shown as a long toast.
	 */
	public static void ExportString(final String sText, final String sToast){
		 UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
		        
	                 @Override
	                 public void run() {
	                	 // This covers calls made before onCreate of this class has set the
	                	 // manager.
	                	 if(ClipboardMgr == null){
	                		 Log.i ("DDUNG","ClipboardMgr is null");
	                		 ClipboardMgr = (ClipboardManager)
	                  		 UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
	                		 Log.i ("DDUNG","ClipboardMgr is created");
	                	 }
	                     ClipData ClipText = ClipData.newPlainText("label", sText);
	                     ClipboardMgr.setPrimaryClip(ClipText);
	                     Toast.makeText(UnityPlayer.currentActivity, sToast, Toast.LENGTH_LONG).show();
	                 }
		 });
	}
}
