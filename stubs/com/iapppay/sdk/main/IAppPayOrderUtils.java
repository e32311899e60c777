// Stand-in for iAppPay's SDK, a billing service: writes the order as JSON, signs nothing.
package com.iapppay.sdk.main;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class IAppPayOrderUtils {
	private final Map<String, Object> order = new LinkedHashMap<>();

	public void setAppid(String appid) { order.put("appid", appid); }
	public void setWaresid(int waresid) { order.put("waresid", waresid); }
	public void setCporderid(String cporderid) { order.put("cporderid", cporderid); }
	public void setAppuserid(String appuserid) { order.put("appuserid", appuserid); }
	public void setPrice(double price) { order.put("price", price); }
	public void setWaresname(String waresname) { order.put("waresname", waresname); }
	public void setCpprivateinfo(String cpprivateinfo) { order.put("cpprivateinfo", cpprivateinfo); }

	/**
	 * Ignores privateKey and returns unsigned JSON, where iAppPay's SDK signs the order.
	 */
	public String getTransdata(String privateKey) {
		return new JSONObject(order).toString();
	}
}
