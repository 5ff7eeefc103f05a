/*
 * Logs the call, then shows the SDK interstitial over light's activity and passes light as the
 * callback response object.
 */
package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

class ShowInterstitialRunnable implements Runnable {
	final LanvatiaLight light;
	
	ShowInterstitialRunnable(LanvatiaLight light) {
		this.light = light;
	}
	
	@Override public void run() {
		Log.d("LanvatiaLight", "showInterstitial()");
		MobileCore.showInterstitial(light.mActivity, (CallbackResponse) light);
	}
}
