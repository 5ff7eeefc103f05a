/*
 * Run on the UI thread for isStickeeShowing(); stores the SDK's answer in light's field, which the
 * blocked caller then returns.
 */
package com.lanvatia.plugin.unity.light;

import com.ironsource.mobilcore.MobileCore;

class StickeeShowingQuery implements LanvatiaLight.BlockingOnUIRunnableListener {
	
	final LanvatiaLight light;
	
	StickeeShowingQuery(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override public void onRunOnUIThread() {
		light.isStickeeShowing = MobileCore.isStickeeShowing();
	}
}
