/*
 * Run on the UI thread for isDirectToMarketReady(); stores the SDK's answer in light's field,
 * which the blocked caller then returns.
 */
package com.lanvatia.plugin.unity.light;

import com.ironsource.mobilcore.MobileCore;

class IsDirectToMarketReadyQuery implements LanvatiaLight.BlockingOnUIRunnableListener {
	final LanvatiaLight light;
	
	IsDirectToMarketReadyQuery(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override
	public void onRunOnUIThread() {
		light.isDirectToMarketReady = MobileCore.isDirectToMarketReady();
	}
}
