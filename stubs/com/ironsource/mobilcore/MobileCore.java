// Stand-in for an ad SDK: shows no ads; each unit given to init becomes ready at once, and it
// keeps what it is asked to show, logging each call and reporting it to the listeners set.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;

public class MobileCore {
	public enum LOG_TYPE { DEBUG, PRODUCTION }
	public enum AD_UNITS { INTERSTITIAL, STICKEEZ, DIRECT_TO_MARKET }
	public enum STICKEEZ_POSITION { TOP_LEFT, TOP_RIGHT, MIDDLE_LEFT, MIDDLE_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

	private static final String TAG = "MobileCore";
	private static final EnumSet<AD_UNITS> readyUnits = EnumSet.noneOf(AD_UNITS.class);
	private static final EnumMap<AD_UNITS, OnReadyListener> readyListeners = new EnumMap<AD_UNITS, OnReadyListener>(AD_UNITS.class);
	private static AdUnitEventListener adUnitEventListener;
	private static boolean interstitialShowing;
	private static boolean stickeeShowing;
	private static boolean stickeeShowingOffers;

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
		init(activity, devHash, null, logType, adUnits);
	}

	public static void init(Activity activity, String devHash, UserProperties userProperties, LOG_TYPE logType, AD_UNITS... adUnits) {
		Log.d(TAG, "init(devHash=" + devHash + ", userProperties=" + userProperties + ", logType=" + logType + ", adUnits=" + Arrays.toString(adUnits) + ")");
		// Each unit given to init is ready at once in this stub and no ad is fetched, whereas the
		// real SDK loads ads over the network before a unit is ready.
		readyUnits.clear();
		for (AD_UNITS adUnit : adUnits) {
			readyUnits.add(adUnit);
			callReadyListener(adUnit);
		}
	}

	private static void setMediationParams(String params) {
		Log.d(TAG, "setMediationParams(" + params + ")");
	}

	private static void setReadyListener(AD_UNITS adUnit, OnReadyListener listener) {
		readyListeners.put(adUnit, listener);
		callReadyListener(adUnit);
	}

	private static void callReadyListener(AD_UNITS adUnit) {
		OnReadyListener listener = readyListeners.get(adUnit);
		if (listener != null && readyUnits.contains(adUnit)) {
			Log.d(TAG, adUnit + " ready");
			listener.onReady(adUnit);
		}
	}

	private static void report(AD_UNITS adUnit, AdUnitEventListener.EVENT_TYPE eventType) {
		Log.d(TAG, adUnit + " " + eventType);
		if (adUnitEventListener != null)
			adUnitEventListener.onAdUnitEvent(adUnit, eventType);
	}

	public static void setInterstitialReadyListener(OnReadyListener listener) {
		setReadyListener(AD_UNITS.INTERSTITIAL, listener);
	}

	public static void setStickeezReadyListener(OnReadyListener listener) {
		setReadyListener(AD_UNITS.STICKEEZ, listener);
	}

	public static void setDirectToMarketReadyListener(OnReadyListener listener) {
		setReadyListener(AD_UNITS.DIRECT_TO_MARKET, listener);
	}

	public static void setAdUnitEventListener(AdUnitEventListener listener) {
		adUnitEventListener = listener;
	}

	public static boolean isInterstitialReady() {
		return readyUnits.contains(AD_UNITS.INTERSTITIAL);
	}

	public static boolean isStickeeReady() {
		return readyUnits.contains(AD_UNITS.STICKEEZ);
	}

	public static boolean isDirectToMarketReady() {
		return readyUnits.contains(AD_UNITS.DIRECT_TO_MARKET);
	}

	public static void showInterstitial(Activity activity, CallbackResponse callbackResponse) {
		interstitialShowing = true;
		report(AD_UNITS.INTERSTITIAL, AdUnitEventListener.EVENT_TYPE.AD_UNIT_SHOW);
	}

	public static boolean hideInterstitial() {
		boolean wasShowing = interstitialShowing;
		if (wasShowing) {
			interstitialShowing = false;
			report(AD_UNITS.INTERSTITIAL, AdUnitEventListener.EVENT_TYPE.AD_UNIT_HIDE);
		}
		return wasShowing;
	}

	public static void setStickeezPosition(STICKEEZ_POSITION position) {
		Log.d(TAG, "setStickeezPosition(" + position + ")");
	}

	public static void showStickee(Activity activity) {
		stickeeShowing = true;
		report(AD_UNITS.STICKEEZ, AdUnitEventListener.EVENT_TYPE.AD_UNIT_SHOW);
	}

	public static void hideStickee() {
		stickeeShowing = false;
		stickeeShowingOffers = false;
		report(AD_UNITS.STICKEEZ, AdUnitEventListener.EVENT_TYPE.AD_UNIT_HIDE);
	}

	public static boolean isStickeeShowing() {
		return stickeeShowing;
	}

	public static void refreshOffers() {
		stickeeShowingOffers = stickeeShowing;
	}

	public static boolean isStickeeShowingOffers() {
		return stickeeShowingOffers;
	}

	public static void directToMarket(Activity activity) {
		report(AD_UNITS.DIRECT_TO_MARKET, AdUnitEventListener.EVENT_TYPE.AD_UNIT_MARKET);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	public static void openUrl(Activity activity, String url, boolean internal) {
		Log.d(TAG, "openUrl(" + url + ", internal=" + internal + ")");
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
