// Stand-in for iAppPay's SDK, a billing service: a payment's result.
package com.iapppay.interfaces.callback;

public interface IPayResultCallback {
	void onPayResult(int resultCode, String signvalue, String resultInfo);
}
