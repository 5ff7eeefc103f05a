package com.lanvatia.plugin.unity.light;

import android.app.Activity;
import android.util.Log;

/**
 * Runs on its own thread. On success the flag is cleared with a synchronous commit, so the next
 * init skips the copy. These literals must match LanvatiaLight's.
 */
class PreloaderCopyRunnable implements Runnable {
	
	final InitRunnable initTask;
	
	PreloaderCopyRunnable(InitRunnable initTask) {
		this.initTask = initTask;
	}
	
	@Override
	public void run() {
		boolean isSuccessful = initTask.light.loadAndStorePreloaderZip( "preloader.zip" );
		Log.d("LanvatiaLight", "preloader copy isSuccessful=" + isSuccessful );
		
		if ( isSuccessful ) {
			initTask.light.mActivity.getSharedPreferences("com.lanvatia.plugin.unity", Activity.MODE_PRIVATE).edit()
					.putBoolean("com.lanvatia.plugin.unity.SHARED_PREFS_KEY_NEED_TO_COPY_FALLBACK_FILES", false).commit();
		}
	}
}
