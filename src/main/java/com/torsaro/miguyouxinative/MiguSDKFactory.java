/*
 * A stateless static lookup that turns the SIM's operator code into one BillingOperator value.
 */
package com.torsaro.miguyouxinative;

import android.content.Context;
import android.telephony.TelephonyManager;

public class MiguSDKFactory {
	/** The carrier whose billing the SIM's operator calls for. */
	public enum BillingOperator { BILL_CMGD, BILL_UNICOM, BILL_DIANXIN, BILL_NONE }

	/** Reads the SIM's operator (MCC+MNC, empty without a SIM); any other gives BILL_NONE. */
	public static BillingOperator getMobileOperatorMe(Context context) {
		String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		// Matches whole strings only: 46003 gives BILL_DIANXIN, while 46010 or an empty code falls
		// to default and gives BILL_NONE; a null code would throw NullPointerException at the
		// switch.
		switch (operator) {
		case "46000": case "46002": case "46004": case "46007": case "46008":
			return BillingOperator.BILL_CMGD;
		case "46001": case "46006": case "46009":
			return BillingOperator.BILL_UNICOM;
		case "46003": case "46005": case "46011":
			return BillingOperator.BILL_DIANXIN;
		default:
			return BillingOperator.BILL_NONE;
		}
	}
}
