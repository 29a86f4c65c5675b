/*
 * Routes app start to a screen chosen by the operator value from MiguSDKFactory, then closes
 * itself. BILL_DIANXIN shows DianXinLogoSplash and opens MegoActivity two seconds later. The other
 * cases start their target at once and finish.
 */
package com.torsaro.miguyouxisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameOpenActivity;

import com.torsaro.miguyouxinative.DianXinLogoSplash;
import com.torsaro.miguyouxinative.MiguSDKFactory;
import com.unicom.dcLoader.welcomeview;

public class temper extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		switch (MiguSDKFactory.getMobileOperatorMe(this)) 
		{
//		for dx show the splash, wait a moment and jump
		case BILL_DIANXIN:
			Intent dianxinintent = new Intent(this,
					DianXinLogoSplash.class);
			startActivity(dianxinintent);
			// The Handler is built on the main thread, so handleMessage runs there after 2000 ms.
			// finish is called only inside that callback, so temper stays alive until then.
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					Intent intent = new Intent(temper.this,
							com.torsaro.miguyouxisdk.MegoActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();

				}
			}.sendEmptyMessageDelayed(0, 1000 * 2);
			break;
//		for yd jump
		case BILL_CMGD:
			// If startActivity throws, the trace is printed and finish is skipped, so temper stays
			// open.
			try {
			Intent intent = new Intent(this, GameOpenActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
//		for lt jump
			case BILL_UNICOM:
					Intent unicomintent = new Intent(this, welcomeview.class);
					startActivity(unicomintent);
					finish();					
					break;
			// Any operator value not matched above goes straight to MegoActivity.
			default:
				Intent uintent = new Intent(this, com.torsaro.miguyouxisdk.MegoActivity.class);
				uintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(uintent);
				finish();
				break;
			}
		}
	}
