/*
 * Posted to the UI thread by hideStickee(); asks the SDK to hide the stickee, with no logging and
 * no result.
 */
package com.lanvatia.plugin.unity.light;

import com.ironsource.mobilcore.MobileCore;

class HideStickeeRunnable implements Runnable {
	final LanvatiaLight light;
	
	HideStickeeRunnable(LanvatiaLight light) {
		this.light = light;
	}
	@Override
	public void run() {
		MobileCore.hideStickee();
	}
}
