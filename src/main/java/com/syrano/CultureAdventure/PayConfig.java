/*
 * Holds the app id and private key that PayActivity's payment calls read.
 */
package com.syrano.CultureAdventure;

public class PayConfig {
		/**
		 * 应用编号
		 */
		public static final String appid="YOUR_APP_ID";
	
		/**
		 * 私钥
		 */
		public static final String privateKey = "YOUR_PRIVATE_KEY";
}
