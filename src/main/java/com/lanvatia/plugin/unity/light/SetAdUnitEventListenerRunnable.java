/*
 * Posted to the UI thread by setAdUnitEventListener(); the registration makes SDK ad-unit events
 * reach onAdUnitEvent, which forwards them to the Unity GameObject.
 */
package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;

/**
 * Registers light for ad unit events.
 */
class SetAdUnitEventListenerRunnable implements Runnable {
	final LanvatiaLight light;
	
	SetAdUnitEventListenerRunnable(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override
	public void run() {
		Log.d("LanvatiaLight", "setAdUnitEventListener()");
		MobileCore.setAdUnitEventListener(light);
	}
}
