/*
 * Relaunches the app: it reads the current Unity activity through reflection, then a background
 * thread starts the package's launch intent and ends the process while the calling thread finishes
 * the activity.
 */
package com.syrano.CultureAdventure;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Field;

public class Restart {


	private Field _unityPlayerActivityField;
	private Class<?> _unityPlayerClass;

	public Activity _activity;

	void init() {
		try {
			_unityPlayerClass  = Class.forName("com.unity3d.player.UnityPlayer");
			_unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
			// currentActivity is static, so the object passed to get is ignored; on failure the
			// error is only logged and _activity keeps its earlier value.
			_activity = (Activity) _unityPlayerActivityField.get(_unityPlayerClass);
		} catch (Exception e) {
			Log.d("Unity", e.toString());
		}
	}
	public void restartApplication() 
	{
		init();	
		final Activity currentActivity = _activity;
		new Thread() 
		{
			  @Override
			  public void run() {  
				   Intent launchIntent = currentActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage(currentActivity.getBaseContext().getPackageName());
				   launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				   currentActivity.startActivity(launchIntent);
				   System.exit(0);                                 
			  }
		}.start();
		currentActivity.finish();
    }
}
