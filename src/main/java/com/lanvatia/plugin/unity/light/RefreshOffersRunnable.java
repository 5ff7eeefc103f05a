/*
 * Posted to the UI thread by refreshOffers(); logs the call, then asks the SDK to refresh its
 * offers, with no result returned.
 */
package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;

class RefreshOffersRunnable implements Runnable {
	final LanvatiaLight light;
	
	RefreshOffersRunnable(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override
	public void run() {
		Log.d("LanvatiaLight", "refreshOffers()");
		MobileCore.refreshOffers();
	}
}
