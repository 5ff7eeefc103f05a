package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;

/**
 * Registers light as the stickeez ready listener. light's runtime class must implement
 * OnReadyListener or the cast throws.
 */
class SetStickeezReadyListenerRunnable implements Runnable {
	final LanvatiaLight light;
	
	SetStickeezReadyListenerRunnable(LanvatiaLight light) {
		this.light = light;
	}
	@Override
	public void run() {
		Log.d("LanvatiaLight", "setStickeezReadyListener()");
		MobileCore.setStickeezReadyListener((OnReadyListener) light);
	}
}
