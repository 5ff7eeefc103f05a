/*
 * Run on the UI thread for isStickeeShowingOffers(); stores the SDK's answer in light's field,
 * which the blocked caller then returns.
 */
package com.lanvatia.plugin.unity.light;

import com.ironsource.mobilcore.MobileCore;

class StickeeShowingOffersQuery implements LanvatiaLight.BlockingOnUIRunnableListener {
	final LanvatiaLight light;
	
	StickeeShowingOffersQuery(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override public void onRunOnUIThread() {
		light.isStickeeShowingOffers = MobileCore.isStickeeShowingOffers();
}
}
