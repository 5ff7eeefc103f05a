package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;

/**
 * Registers light as the interstitial ready listener. light's runtime class must implement
 * OnReadyListener or the cast throws.
 */
class SetInterstitialReadyListenerRunnable implements Runnable {
	final LanvatiaLight light;
	
	SetInterstitialReadyListenerRunnable(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override
	public void run() {
		Log.d("LanvatiaLight", "setInterstitialReadyListener()");
		MobileCore.setInterstitialReadyListener((OnReadyListener) light);
	}
}
