// Stand-in for an ad library's splash screen: opens the activity named by its manifest meta-data
// "com.ad.splash.next", then finishes.
package com.ad.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String next = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.ad.splash.next");
            Log.d("SplashActivity", "opening " + next);
            startActivity(new Intent().setClassName(this, next));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("SplashActivity", "no activity to open", e);
        }
        finish();
    }
}
