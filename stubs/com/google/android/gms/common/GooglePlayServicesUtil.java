/*
 * Stand-in for Google Play services' client check. Play services are available when their
 * package, com.google.android.gms, is installed on the device.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class GooglePlayServicesUtil {
	private static final String PACKAGE = "com.google.android.gms";

	public static int isGooglePlayServicesAvailable(Context context) {
		try {
			// Only installation is checked; the real check also reports outdated or disabled
			// installs.
			context.getPackageManager().getPackageInfo(PACKAGE, 0);
			return ConnectionResult.SUCCESS;
		} catch (PackageManager.NameNotFoundException e) {
			return ConnectionResult.SERVICE_MISSING;
		}
	}

	public static boolean isUserRecoverableError(int errorCode) {
		return errorCode == ConnectionResult.SERVICE_MISSING;
	}

	/** A dialog whose button opens Play services' store page for result requestCode. */
	public static Dialog getErrorDialog(int errorCode, final Activity activity, final int requestCode) {
		// errorCode is ignored; the real dialog depends on it.
		return new AlertDialog.Builder(activity)
				.setMessage("This app needs Google Play services.")
				.setPositiveButton("Get Google Play services", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + PACKAGE)), requestCode);
					}
				}).create();
	}
}
