/*
 * Run on the UI thread for isInterstitialReady(); stores the SDK's answer in light's field, which
 * the blocked caller then returns.
 */
package com.lanvatia.plugin.unity.light;

import com.ironsource.mobilcore.MobileCore;

class IsInterstitialReadyQuery implements LanvatiaLight.BlockingOnUIRunnableListener {
	
	final LanvatiaLight light;
	
	IsInterstitialReadyQuery(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override
	public void onRunOnUIThread() {
		light.isInterstitialReady = MobileCore.isInterstitialReady();
	}
}
