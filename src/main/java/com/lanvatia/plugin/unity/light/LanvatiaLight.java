package com.lanvatia.plugin.unity.light;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.gamemenu.engine.SDK;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.UserProperties;
import com.unity3d.player.UnityPlayer;

import java.io.File;

/**
 * Unity-facing bridge. Calls from Unity land here, and the SDK's ready callbacks are forwarded
 * back to a Unity GameObject with UnitySendMessage.
 */
public class LanvatiaLight {
	
	// constants
	private static final String LOG_TAG = "LanvatiaLight";
	private static final int LOG_TYPE_DEBUG = 0;
	private static final boolean DEBUG = true;
	private static final String sdktestma = "YOUR_SDK_TEST_ID";
	
	/**
	 * This prefs name and key are repeated as literals in PreloaderCopyRunnable and InitRunnable,
	 * so change all three together.
	 */
	private static final String SHARED_PREFS = "com.lanvatia.plugin.unity";
	private static final String SHARED_PREFS_KEY_NEED_TO_COPY_FALLBACK_FILES = SHARED_PREFS + ".SHARED_PREFS_KEY_NEED_TO_COPY_FALLBACK_FILES";
	
	// Internal classes
	class CopyFileTask extends AsyncTask<Void, Void, Void> {
		/**
		 * The copy runs off the UI thread. onPostExecute runs on the UI thread and clears the copy
		 * flag only on success, so a failed copy is tried again next time.
		 */
		boolean isSuccessful = false;
		@Override
		protected Void doInBackground(Void... params) {
			isSuccessful = loadAndStorePreloaderZip( "preloader.zip" );
			Log.d(LOG_TAG, "preloader copy isSuccessful=" + isSuccessful );
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			if ( isSuccessful )
				mActivity.getSharedPreferences(SHARED_PREFS, Activity.MODE_PRIVATE).edit().putBoolean(SHARED_PREFS_KEY_NEED_TO_COPY_FALLBACK_FILES, false).commit();
			
			super.onPostExecute(result);
		};
	};
	
	/**
	 * Work that must run on the UI thread while the calling thread blocks until it finishes.
	 */
	public interface BlockingOnUIRunnableListener {
		public void onRunOnUIThread( );
	};
	
	/**
	 * Call startOnUiAndWait only from a non-UI thread. On the UI thread runOnUiThread runs the
	 * task at once, its notify comes before the wait, and the wait never returns.
	 */
	public class BlockingOnUIRunnable {
		private Activity activity;
		private BlockingOnUIRunnableListener listener;
		private Runnable uiRunnable;
		
		public BlockingOnUIRunnable(Activity activity, final BlockingOnUIRunnableListener listener) {
			this.activity = activity;
			this.listener = listener;
			
			uiRunnable = new Runnable() {
				@Override
				public void run() {
					if ( BlockingOnUIRunnable.this.listener != null )
						BlockingOnUIRunnable.this.listener.onRunOnUIThread();
					
					// Inside the anonymous Runnable, this is uiRunnable itself, the same monitor
					// the caller waits on.
					synchronized ( this ){
						this.notify();
					}
				}
			};
		}
		
		public void startOnUiAndWait() {
			// The monitor is held before posting, so the UI thread cannot notify until wait()
			// releases it and the wakeup is never lost.
			synchronized ( uiRunnable ) {
				// blocking call
				activity.runOnUiThread( uiRunnable );
				try {
					uiRunnable.wait(); //waits here for our runOnUiThread to finish
				} catch (InterruptedException e) {
					// After an interrupt the method returns at once, and the listener's result may
					// not be written yet.
					e.printStackTrace();
				}
			}
		}
	}
	
	// public variables
	public static final String INTERSTITIAL = null;
	public static final String STICKEEZ = null;
	public static final String DIRECT_TO_MARKET = null;
	
	public static final int STICKEEZ_POSITION_TOP_LEFT = 10;
	public static final int STICKEEZ_POSITION_TOP_RIGHT = 11;
	public static final int STICKEEZ_POSITION_MIDDLE_LEFT = 12;
	public static final int STICKEEZ_POSITION_MIDDLE_RIGHT = 13;
	public static final int STICKEEZ_POSITION_BOTTOM_LEFT = 14;
	public static final int STICKEEZ_POSITION_BOTTOM_RIGHT = 15;
	
	/**
	 * InitRunnable maps any gender code other than 0 and 1 to Gender.BOTH, so 2 and 3 behave
	 * alike.
	 */
	public final static int GENDER_MALE = 0;
	public final static int GENDER_FEMALE = 1;
	public final static int GENDER_BOTH = 3;
	
	
	// private variables
	private String mGameObjectName;
	String mDevHash;
	Activity mActivity;
	MobileCore.LOG_TYPE mLogType;
	MobileCore.AD_UNITS[] mAdUnitsList;
	UserProperties mUserProperties;
	
	// public variables
	public boolean mBackPressedHandled;
	public boolean isDirectToMarketReady;
	public boolean isInterstitialReady;
	public boolean isStickeeReady;
	public boolean isStickeeShowing;
	public boolean isStickeeShowingOffers;
	
	public void init( String devHash, int logType, int age, int ageRangeMin, int ageRangeMax, int gender, String... adUnits ) {
		// Takes the Activity Unity currently runs in; the runnables read it through mActivity.
		mActivity = UnityPlayer.currentActivity;
	}
	
	/**
	 * -1 for age, age range and gender is the value InitRunnable treats as not given.
	 */
	public void init( String devHash, int logType, String... adUnits ) {
		init( devHash, logType, -1, -1, -1, -1, adUnits );
	}
	
	/**
	 * Callbacks reach Unity only after setGameObjectForCallback, and the message name must match a
	 * method on that GameObject exactly.
	 */
	public void onInterstitialReady() {
		if ( mGameObjectName != null ){
			if ( DEBUG )
				Log.d(LOG_TAG, "onInterstitialReady()");
			UnityPlayer.UnitySendMessage(mGameObjectName, "onInterstitialReady", "");
		}
	}
	
	public void setInterstitialReadyListener( ) {
		
	}
	
	public void showInterstitial() {
		SDK.onShowInteristitial();
	}
	
	public boolean isInterstitialReady() {
		return true;
	}
	
	public void directToMarket() {
		
	}
	
	public void onDirectToMarketReady() {
		if ( mGameObjectName != null ){
			if ( DEBUG )
				Log.d(LOG_TAG, "onDirectToMarketReady()");
			// Capital O here, unlike the other callbacks, so the Unity method must use the same
			// spelling.
			UnityPlayer.UnitySendMessage(mGameObjectName, "OnDirectToMarketReady", "");
		}
	}
	
	public void setDirectToMarketReadyListener() {
		
	}

	public boolean isDirectToMarketReady() {
		return true;
	}
	
	public void openUrl(String url, boolean internal){
		SDK.onShowMore();
	}
	
	public void setAdUnitEventListener(){
		
	}
	
	public void setStickeezPosition( int stickeezPosition ){
		
	}
	
	public void onStickeezReady() {
		if ( mGameObjectName != null ){
			if ( DEBUG )
				Log.d(LOG_TAG, "onStickeezReady()");
			UnityPlayer.UnitySendMessage(mGameObjectName, "onStickeezReady", "");
		}
	}
	
	public void setStickeezReadyListener( ) {
		
	}
	
	public void showStickee() {
		
	}
	
	public void hideStickee() {
		
	}
	
	public boolean isStickeeReady() {
		return true;
	}
	
	public boolean isStickeeShowing() {
		return false;
	}
	
	public boolean isStickeeShowingOffers() {
		return false;
	}
	
	public void refreshOffers(){
		
	}
	
	/**
	 * Reports the back press as handled on every call, after SDK.onExit().
	 */
	public boolean onBackPressed(){
		SDK.onExit();
		return true;
	}
	
	/**
	 * Passing null turns off all Unity callbacks.
	 */
	public void setGameObjectForCallback( String gameObjectName ) {
		mGameObjectName = gameObjectName;
	}
	
	final boolean loadAndStorePreloaderZip(String assetPreloaderZipFilename){
		return false;
	}
	
	public static boolean zipFileToInternalMemory(String inZipFile, File externalFilesDir) {
		return false;
	}
}
