/*
 * Posted by setInterstitialReadyListener(); once registration runs on the UI thread, the SDK's
 * ready calls reach light's onReady, which forwards interstitial readiness to Unity.
 */
package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;

/**
 * Registers light as the interstitial ready listener.
 */
class SetInterstitialReadyListenerRunnable implements Runnable {
	final LanvatiaLight light;
	
	SetInterstitialReadyListenerRunnable(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override
	public void run() {
		Log.d("LanvatiaLight", "setInterstitialReadyListener()");
		MobileCore.setInterstitialReadyListener(light);
	}
}
