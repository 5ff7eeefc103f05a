// Stand-in for an ad SDK: shows no ads, logs each thing it is asked to do.
package com.frad.lib.ui;

import android.app.Activity;
import android.util.Log;

public class AdSDK {

    private static final String TAG = "AdSDK";

    public AdSDK(Activity activity, ConfigAds configAds) {
        Log.d(TAG, "created for " + activity.getClass().getName() + " with " + configAds);
    }

    public void loadAd(long timeout) { Log.d(TAG, "loadAd(" + timeout + ")"); }
    public void showInteristitial(long delay) { Log.d(TAG, "showInteristitial(" + delay + ")"); }
    public void showVideo() { Log.d(TAG, "showVideo()"); }
    public void showMore() { Log.d(TAG, "showMore()"); }
    public void showExitAd() { Log.d(TAG, "showExitAd()"); }
    public void onStart() { Log.d(TAG, "onStart()"); }
    public void onResume() { Log.d(TAG, "onResume()"); }
    public void onPause() { Log.d(TAG, "onPause()"); }
    public void onStop() { Log.d(TAG, "onStop()"); }
    public void onDestroy() { Log.d(TAG, "onDestroy()"); }
}
