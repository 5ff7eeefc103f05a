/*
 * UI-thread listener for BlockingOnUIRunnable that asks the SDK to hide the interstitial and
 * stores its boolean answer in mBackPressedHandled.
 */
package com.lanvatia.plugin.unity.light;

import com.ironsource.mobilcore.MobileCore;

class HideInterstitialQuery implements LanvatiaLight.BlockingOnUIRunnableListener {
	
	final LanvatiaLight light;
	
	HideInterstitialQuery(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override public void onRunOnUIThread() {
		light.mBackPressedHandled = MobileCore.hideInterstitial();
	}
}
