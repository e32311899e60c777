/*
 * Runs a payment screen on top of the IAppPay SDK and reports outcomes to Unity. onCreate
 * initialises the SDK with the configured app id and stores the activity in a static field. A
 * button press builds a signed order from fixed values and starts payment, while the static
 * StartPay lets Unity start payment with an order string it built itself. Both paths share one
 * static callback that sends the result to the Unity object named Canvas(Clone).
 */
package com.syrano.CultureAdventure;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;
import com.unity3d.player.UnityPlayer;

public class PayActivity extends Activity implements View.OnClickListener{



	/**
	 * Set in onCreate and read by StartPay, so onCreate must run before Unity calls StartPay.
	 */
	public static PayActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pay);


		instance=this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		findViewById(R.id.btn_submit_pay).setOnClickListener(this);
		IAppPay.init(this, 1, PayConfig.appid);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.pay, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_submit_pay:
				String appuserid = "userid001";
				int waresid = 6;
				double price = 0.01;
				//商户订单号
				String cporderid = System.currentTimeMillis() + "";
				String cpprivateinfo = "cpprivateinfo123456";
				String transdata = getTransdata(appuserid, cpprivateinfo, waresid, price, cporderid);
				IAppPay.startPay(this, transdata, iPayResultCallback);
				break;
			default:
				break;
		}
	}

    public static void StartPay(String transdata){
		IAppPay.startPay(instance, transdata, iPayResultCallback);
		UnityPlayer.UnitySendMessage("Canvas(Clone)","PayResult", "这是怎么回事，没有拉起");
		UnityPlayer.UnitySendMessage("Canvas(Clone)","PayResult", transdata);
		UnityPlayer.UnitySendMessage("Canvas(Clone)","PayResult", instance.getLocalClassName());
	}

	/**
	 * Copies the app id, the arguments and a fixed ware name into an order object, then has the
	 * SDK sign it with the configured private key to produce the string startPay takes.
	 */
	private String getTransdata(String appuserid, String cpprivateinfo, int waresid, double price,
								String cporderid) {
		IAppPayOrderUtils iAppPayOrderUtils = new IAppPayOrderUtils();
		iAppPayOrderUtils.setAppid(PayConfig.appid);
		iAppPayOrderUtils.setWaresid(waresid);
		iAppPayOrderUtils.setCporderid(cporderid);
		iAppPayOrderUtils.setAppuserid(appuserid);
		iAppPayOrderUtils.setPrice(price);
		iAppPayOrderUtils.setWaresname("自定义名称");
		iAppPayOrderUtils.setCpprivateinfo(cpprivateinfo);
		return iAppPayOrderUtils.getTransdata(PayConfig.privateKey);
	}

	/**
	 * Every result code takes the default branch and reaches Unity as three messages: code, info,
	 * then signature.
	 */
	static IPayResultCallback  iPayResultCallback = new IPayResultCallback() {
		@Override
		public void onPayResult(int resultCode, String signvalue, String resultInfo) {
			switch (resultCode) {
				default:
					UnityPlayer.UnitySendMessage("Canvas(Clone)","PayResult", String.valueOf(resultCode));
					UnityPlayer.UnitySendMessage("Canvas(Clone)","PayResultInfo", resultInfo);
					UnityPlayer.UnitySendMessage("Canvas(Clone)","SignValue", signvalue);
					break;
			}
		}
    };
}
