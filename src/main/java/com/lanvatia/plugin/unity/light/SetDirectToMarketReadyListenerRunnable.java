package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;

/**
 * Registers light as the direct-to-market ready listener. light's runtime class must implement
 * OnReadyListener or the cast throws.
 */
class SetDirectToMarketReadyListenerRunnable implements Runnable {
	final LanvatiaLight light;
	
	SetDirectToMarketReadyListenerRunnable(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override
	public void run() {
		Log.d("LanvatiaLight", "setDirectToMarketReadyListener()");
		MobileCore.setDirectToMarketReadyListener((OnReadyListener) light);
	}
}
