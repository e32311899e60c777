// Stand-in for iAppPay's SDK, a billing service: never charges, every payment ends unpaid.
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.IPayResultCallback;

public class IAppPay {
	private static final int UNPAID = 1;

	public static void init(Activity activity, int orientation, String appid) {
	}

	public static void startPay(Activity activity, String transdata, IPayResultCallback callback) {
		callback.onPayResult(UNPAID, "", "unpaid: " + transdata);
	}
}
