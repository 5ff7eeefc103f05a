/*
 * Opens the given URL through the SDK on the UI thread with light's activity and the internal
 * flag, logging both values first.
 */
package com.lanvatia.plugin.unity.light;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;

class OpenUrlRunnable implements Runnable {
	
	private final String url;
	private final boolean internal;
	final LanvatiaLight light;
	
	OpenUrlRunnable(LanvatiaLight light, String url, boolean internal) {
		this.light = light;
		this.url = url;
		this.internal = internal;
	}
	
	@Override
	public void run() {
		Log.d("LanvatiaLight", "openUrl(), url=" + url + " | internal=" + internal);
		MobileCore.openUrl(light.mActivity, url, internal);
	}
}
