/*
 * Posted by setStickeezReadyListener(); once registration runs on the UI thread, the SDK's ready
 * calls reach light's onReady, which forwards stickeez readiness to Unity.
 */
package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;

/**
 * Registers light as the stickeez ready listener.
 */
class SetStickeezReadyListenerRunnable implements Runnable {
	final LanvatiaLight light;
	
	SetStickeezReadyListenerRunnable(LanvatiaLight light) {
		this.light = light;
	}
	@Override
	public void run() {
		Log.d("LanvatiaLight", "setStickeezReadyListener()");
		MobileCore.setStickeezReadyListener(light);
	}
}
