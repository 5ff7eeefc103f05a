/*
 * Posted by setDirectToMarketReadyListener(); once registration runs on the UI thread, the SDK's
 * ready calls reach light's onReady, which forwards direct-to-market readiness to Unity.
 */
package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;

/**
 * Registers light as the direct-to-market ready listener.
 */
class SetDirectToMarketReadyListenerRunnable implements Runnable {
	final LanvatiaLight light;
	
	SetDirectToMarketReadyListenerRunnable(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override
	public void run() {
		Log.d("LanvatiaLight", "setDirectToMarketReadyListener()");
		MobileCore.setDirectToMarketReadyListener(light);
	}
}
