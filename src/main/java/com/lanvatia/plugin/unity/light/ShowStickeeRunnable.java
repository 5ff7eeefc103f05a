/*
 * Posted to the UI thread by showStickee(); logs the call, then shows the stickee over the
 * activity captured during init.
 */
package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;

class ShowStickeeRunnable implements Runnable {
	final LanvatiaLight light;
	
	ShowStickeeRunnable(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override
	public void run() {
		Log.d("LanvatiaLight", "showStickee()");
		MobileCore.showStickee(light.mActivity);
	}
}
