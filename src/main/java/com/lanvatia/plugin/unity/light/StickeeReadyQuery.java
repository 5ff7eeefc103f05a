/*
 * Run on the UI thread for isStickeeReady(); stores the SDK's answer in light's field, which the
 * blocked caller then returns.
 */
package com.lanvatia.plugin.unity.light;

import com.ironsource.mobilcore.MobileCore;

class StickeeReadyQuery implements LanvatiaLight.BlockingOnUIRunnableListener {
	
	final LanvatiaLight light;
	
	StickeeReadyQuery(LanvatiaLight light){
		this.light = light;
	}
	
	@Override
	public void onRunOnUIThread() {
		light.isStickeeReady = MobileCore.isStickeeReady();
	}
}
