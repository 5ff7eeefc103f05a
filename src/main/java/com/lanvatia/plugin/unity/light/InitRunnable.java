/*
 * Performs SDK setup on the UI thread using the values LanvatiaLight.init captured. It stores the
 * hash and log type on light, maps ad-unit names to SDK enums, builds optional user properties,
 * may start the preloader copy, then initialises the SDK and passes mediation parameters by
 * reflection.
 */
package com.lanvatia.plugin.unity.light;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.UserProperties;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

class InitRunnable implements Runnable {

	private final String devHash;
	private final int logType;
	private final String[] adUnits;
	private final int age;
	private final int ageRangeMin;
	private final int ageRangeMax;
	private final int genderInt;
	final LanvatiaLight light;
	
	InitRunnable(LanvatiaLight light, String devHash, int logType, String[] adUnits, int age,
			int ageRangeMin, int ageRangeMax, int genderInt ) {
		this.light = light;
		this.devHash = devHash;
		this.logType = logType;
		this.adUnits = adUnits;
		this.age = age;
		this.ageRangeMin = ageRangeMin;
		this.ageRangeMax = ageRangeMax;
		this.genderInt = genderInt;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void run() {

		Log.d("LanvatiaLight", "devHash=" + devHash + " | logType=" + logType + " | adUnits=" + adUnits);

		light.mDevHash = devHash;
		// Only LOG_TYPE_DEBUG (0) selects DEBUG; any other value, such as 1, gives PRODUCTION.
		light.mLogType = ( logType == LanvatiaLight.LOG_TYPE_DEBUG )?
				MobileCore.LOG_TYPE.DEBUG : MobileCore.LOG_TYPE.PRODUCTION;

		// On null or empty input the SDK is never initialised, though the hash and log type are
		// already stored.
		if ( adUnits == null || adUnits.length <= 0 ) {
			Log.e("LanvatiaLight", "you need to provide list of AD_UNITs you want to use");
			return;
		}

		List<MobileCore.AD_UNITS> adUnitList = new ArrayList<MobileCore.AD_UNITS>();
		for ( int i = 0; i < adUnits.length; i++ ) {
			String adUnit = adUnits[i];

			// Null, empty and unmatched names are skipped, and matching is case-sensitive;
			// duplicates are kept, so two STICKEEZ entries yield two enum entries.
			if ( TextUtils.isEmpty(adUnit) )
				continue;

			if ( LanvatiaLight.INTERSTITIAL.equals(adUnit) )
				adUnitList.add(MobileCore.AD_UNITS.INTERSTITIAL);
			else if ( LanvatiaLight.STICKEEZ.equals(adUnit) )
				adUnitList.add(MobileCore.AD_UNITS.STICKEEZ);
			else if ( LanvatiaLight.DIRECT_TO_MARKET.equals(adUnit) )
				adUnitList.add(MobileCore.AD_UNITS.DIRECT_TO_MARKET);
		}


		// toArray fills the presized array; if every name was skipped, the SDK is still
		// initialised with an empty array.
		light.mAdUnitsList = new MobileCore.AD_UNITS[adUnitList.size()];
		light.mAdUnitsList = adUnitList.toArray(light.mAdUnitsList);


		// Any non-negative value builds properties, with -1 meaning unset; if all are negative,
		// mUserProperties keeps whatever an earlier init stored.
		if ( age >= 0 || ageRangeMin >= 0 || ageRangeMax >= 0 || genderInt >= 0 ) {

			light.mUserProperties = new UserProperties();

			if ( age >= 0 )
				light.mUserProperties.setAge(age);

			if ( ageRangeMin >= 0 && ageRangeMax >= 0 )
				light.mUserProperties.setAgeRange(ageRangeMin, ageRangeMax);

			// Values other than GENDER_MALE and GENDER_FEMALE, such as 3 or -1, leave gender as
			// BOTH.
			UserProperties.Gender gender = UserProperties.Gender.BOTH;
			if ( genderInt == LanvatiaLight.GENDER_MALE )
				gender = UserProperties.Gender.MALE;
			else if ( genderInt == LanvatiaLight.GENDER_FEMALE )
				gender = UserProperties.Gender.FEMALE;

			light.mUserProperties.setGender(gender);
		}

		// The flag defaults to true, so the first run copies, and only a successful copy clears
		// it; these literals must match LanvatiaLight's constants.
		SharedPreferences prefs = light.mActivity.getSharedPreferences("com.lanvatia.plugin.unity", Activity.MODE_PRIVATE);
		boolean needsToCopy = prefs.getBoolean("com.lanvatia.plugin.unity.SHARED_PREFS_KEY_NEED_TO_COPY_FALLBACK_FILES", true);
		if ( needsToCopy ) {
			// The copy runs concurrently with the SDK init below, and init does not wait for it.
			new Thread( new PreloaderCopyRunnable(this) ).start();
		}


		Log.d("LanvatiaLight", "AAAA | mActivity=" + light.mActivity + " | mUserProperties=" + light.mUserProperties );

		if ( light.mUserProperties != null )
			MobileCore.init( light.mActivity, light.mDevHash, light.mUserProperties, light.mLogType, light.mAdUnitsList );
		else
			MobileCore.init( light.mActivity, light.mDevHash, light.mLogType, light.mAdUnitsList );

		try {

			// The method is invoked with a null receiver, so it must be static; any failure,
			// including its absence, is printed and ignored.
			Method method = MobileCore.class.getDeclaredMethod("setMediationParams", String.class);
			method.setAccessible(true);
			method.invoke(null, "{\"plugin\":\"unity\"}");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
