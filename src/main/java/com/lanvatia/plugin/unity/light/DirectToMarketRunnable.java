/*
 * Posted to the UI thread by directToMarket(); logs the call, then passes the activity captured
 * during init to the SDK's direct-to-market call.
 */
package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;

class DirectToMarketRunnable implements Runnable {
	
	final LanvatiaLight light;
	
	DirectToMarketRunnable(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override
	public void run() {
		Log.d("LanvatiaLight", "directToMarket()");
		MobileCore.directToMarket(light.mActivity);
	}
}
