/*
 * Bridges a Unity game to MobileCore and to SDK, and init must be called first because it captures
 * the activity that the posting and query methods use. Actions are posted to the UI thread as
 * small Runnables and return at once. Readiness queries run a listener on the UI thread through
 * BlockingOnUIRunnable; the listener writes a public boolean field, which the method returns after
 * waiting. SDK ready and event callbacks are forwarded to the GameObject named by
 * setGameObjectForCallback. showInterstitial, openUrl and onBackPressed call SDK instead, and the
 * zip helpers copy an asset and unpack it into app storage.
 */
package com.lanvatia.plugin.unity.light;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.gamemenu.engine.SDK;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;
import com.ironsource.mobilcore.UserProperties;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LanvatiaLight implements OnReadyListener, AdUnitEventListener {
	
	// constants
	private static final String LOG_TAG = "LanvatiaLight";
	static final int LOG_TYPE_DEBUG = 0;
	private static final boolean DEBUG = true;
	private static final String SDK_TEST_ID = "YOUR_SDK_TEST_ID";
	
	private static final String SHARED_PREFS = "com.lanvatia.plugin.unity";
	private static final String SHARED_PREFS_KEY_NEED_TO_COPY_FALLBACK_FILES = SHARED_PREFS + ".SHARED_PREFS_KEY_NEED_TO_COPY_FALLBACK_FILES";
	
	// Internal classes
	class CopyFileTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Written in the background and read in onPostExecute on the UI thread; AsyncTask orders
		 * the two, so the flag is cleared only after a successful copy.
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
			// commit writes synchronously, so the flag is persisted before this returns.
			if ( isSuccessful )
				mActivity.getSharedPreferences(SHARED_PREFS, Activity.MODE_PRIVATE).edit().putBoolean(SHARED_PREFS_KEY_NEED_TO_COPY_FALLBACK_FILES, false).commit();
			
			super.onPostExecute(result);
		};
	};
	
	/**
	 * Implemented by the query classes; the body runs on the UI thread and publishes its result by
	 * assigning a field on LanvatiaLight.
	 */
	public interface BlockingOnUIRunnableListener {
		public void onRunOnUIThread( );
	};
	
	/**
	 * Runs a listener on the UI thread and blocks the calling thread until it has finished; each
	 * query method uses a fresh instance once.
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
					
					// Here this is uiRunnable itself, the same monitor that startOnUiAndWait
					// holds, so notify wakes that waiter.
					synchronized ( this ){
						this.notify();
					}
				}
			};
		}
		
		public void startOnUiAndWait() {
			// The lock is held while posting, so the UI thread cannot enter its synchronized block
			// and notify until wait has released the monitor; the wakeup cannot be missed.
			synchronized ( uiRunnable ) {
				// blocking call
				activity.runOnUiThread( uiRunnable );
				try {
					uiRunnable.wait(); //waits here for our runOnUiThread to finish
				} catch (InterruptedException e) {
					// If interrupted, the method returns without waiting for the listener, so the
					// caller may read an earlier result.
					e.printStackTrace();
				}
			}
		}
	}
	
	// public variables
	public static final String INTERSTITIAL = "INTERSTITIAL";
	public static final String STICKEEZ = "STICKEEZ";
	public static final String DIRECT_TO_MARKET = "DIRECT_TO_MARKET";
	
	/**
	 * Codes accepted by setStickeezPosition; each maps to one SDK position, so 14 gives
	 * BOTTOM_LEFT.
	 */
	public static final int STICKEEZ_POSITION_TOP_LEFT = 10;
	public static final int STICKEEZ_POSITION_TOP_RIGHT = 11;
	public static final int STICKEEZ_POSITION_MIDDLE_LEFT = 12;
	public static final int STICKEEZ_POSITION_MIDDLE_RIGHT = 13;
	public static final int STICKEEZ_POSITION_BOTTOM_LEFT = 14;
	public static final int STICKEEZ_POSITION_BOTTOM_RIGHT = 15;
	
	/**
	 * InitRunnable matches only 0 and 1; 3, like any other value, gives BOTH there.
	 */
	public final static int GENDER_MALE = 0;
	public final static int GENDER_FEMALE = 1;
	public final static int GENDER_BOTH = 3;
	
	
	// private variables
	private String mGameObjectName;
	/**
	 * Written by InitRunnable on the UI thread and read by the posted Runnables and the queries.
	 */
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
	
	/**
	 * mActivity is set on the calling thread before posting, so methods called right after init
	 * can already post to it; the SDK itself is initialised later on the UI thread.
	 */
	public void init( String devHash, int logType, int age, int ageRangeMin, int ageRangeMax, int gender, String... adUnits ) {
		mActivity = UnityPlayer.currentActivity;
		mActivity.runOnUiThread( new InitRunnable( this, devHash, logType, adUnits, age, ageRangeMin, ageRangeMax, gender ) );
	}
	
	public void init( String devHash, int logType, String... adUnits ) {
		// -1 marks age, range and gender as unset, so no user properties are built.
		init( devHash, logType, -1, -1, -1, -1, adUnits );
	}
	
	public void onInterstitialReady() {
		// Until setGameObjectForCallback is called, ready callbacks are dropped without notice.
		if ( mGameObjectName != null ){
			if ( DEBUG )
				Log.d(LOG_TAG, "onInterstitialReady()");
			// The Unity script needs methods with these exact names; the direct-to-market message
			// below starts with a capital O.
			UnityPlayer.UnitySendMessage(mGameObjectName, "onInterstitialReady", "");
		}
	}
	
	public void setInterstitialReadyListener( ) {
		mActivity.runOnUiThread( new SetInterstitialReadyListenerRunnable( this ) );
	}
	
	public void showInterstitial() {
		SDK.onShowInteristitial();
	}
	
	public boolean isInterstitialReady() {
		// Blocks until the UI thread has stored the answer in the field of the same name, then
		// returns that field.
		new BlockingOnUIRunnable( mActivity, new IsInterstitialReadyQuery( this ) ).startOnUiAndWait();
		return isInterstitialReady;
	}
	
	public void directToMarket() {
		mActivity.runOnUiThread( new DirectToMarketRunnable( this ) );
	}
	
	public void onDirectToMarketReady() {
		if ( mGameObjectName != null ){
			if ( DEBUG )
				Log.d(LOG_TAG, "onDirectToMarketReady()");
			UnityPlayer.UnitySendMessage(mGameObjectName, "OnDirectToMarketReady", "");
		}
	}
	
	public void setDirectToMarketReadyListener() {
		mActivity.runOnUiThread( new SetDirectToMarketReadyListenerRunnable( this ) );
	}

	public boolean isDirectToMarketReady() {
		new BlockingOnUIRunnable( mActivity, new IsDirectToMarketReadyQuery( this ) ).startOnUiAndWait();
		return isDirectToMarketReady;
	}
	
	public void openUrl(String url, boolean internal){
		SDK.onShowMore();
	}
	
	public void setAdUnitEventListener(){
		mActivity.runOnUiThread( new SetAdUnitEventListenerRunnable( this ) );
	}
	
	/**
	 * Unknown codes return without posting anything; position is final so the UI-thread Runnable
	 * can capture it.
	 */
	public void setStickeezPosition( int stickeezPosition ){
		final MobileCore.STICKEEZ_POSITION position;
		switch ( stickeezPosition ) {
			case STICKEEZ_POSITION_TOP_LEFT: position = MobileCore.STICKEEZ_POSITION.TOP_LEFT; break;
			case STICKEEZ_POSITION_TOP_RIGHT: position = MobileCore.STICKEEZ_POSITION.TOP_RIGHT; break;
			case STICKEEZ_POSITION_MIDDLE_LEFT: position = MobileCore.STICKEEZ_POSITION.MIDDLE_LEFT; break;
			case STICKEEZ_POSITION_MIDDLE_RIGHT: position = MobileCore.STICKEEZ_POSITION.MIDDLE_RIGHT; break;
			case STICKEEZ_POSITION_BOTTOM_LEFT: position = MobileCore.STICKEEZ_POSITION.BOTTOM_LEFT; break;
			case STICKEEZ_POSITION_BOTTOM_RIGHT: position = MobileCore.STICKEEZ_POSITION.BOTTOM_RIGHT; break;
			default: return;
		}
		mActivity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				MobileCore.setStickeezPosition( position );
			}
		});
	}
	
	public void onStickeezReady() {
		if ( mGameObjectName != null ){
			if ( DEBUG )
				Log.d(LOG_TAG, "onStickeezReady()");
			UnityPlayer.UnitySendMessage(mGameObjectName, "onStickeezReady", "");
		}
	}
	
	public void setStickeezReadyListener( ) {
		mActivity.runOnUiThread( new SetStickeezReadyListenerRunnable( this ) );
	}
	
	public void showStickee() {
		mActivity.runOnUiThread( new ShowStickeeRunnable( this ) );
	}
	
	public void hideStickee() {
		mActivity.runOnUiThread( new HideStickeeRunnable( this ) );
	}
	
	public boolean isStickeeReady() {
		new BlockingOnUIRunnable( mActivity, new StickeeReadyQuery( this ) ).startOnUiAndWait();
		return isStickeeReady;
	}
	
	public boolean isStickeeShowing() {
		new BlockingOnUIRunnable( mActivity, new StickeeShowingQuery( this ) ).startOnUiAndWait();
		return isStickeeShowing;
	}
	
	public boolean isStickeeShowingOffers() {
		new BlockingOnUIRunnable( mActivity, new StickeeShowingOffersQuery( this ) ).startOnUiAndWait();
		return isStickeeShowingOffers;
	}
	
	public void refreshOffers(){
		mActivity.runOnUiThread( new RefreshOffersRunnable( this ) );
	}
	
	public boolean onBackPressed(){
		SDK.onExit();
		// Returns true on every call, after SDK.onExit runs.
		return true;
	}
	
	public void setGameObjectForCallback( String gameObjectName ) {
		mGameObjectName = gameObjectName;
	}
	
	/**
	 * Routes each ready unit to its Unity callback; any other unit is ignored.
	 */
	@Override
	public void onReady( MobileCore.AD_UNITS adUnit ) {
		if ( adUnit == MobileCore.AD_UNITS.INTERSTITIAL )
			onInterstitialReady();
		else if ( adUnit == MobileCore.AD_UNITS.STICKEEZ )
			onStickeezReady();
		else if ( adUnit == MobileCore.AD_UNITS.DIRECT_TO_MARKET )
			onDirectToMarketReady();
	}
	
	@Override
	public void onAdUnitEvent( MobileCore.AD_UNITS adUnit, AdUnitEventListener.EVENT_TYPE eventType ) {
		if ( mGameObjectName != null ){
			if ( DEBUG )
				Log.d(LOG_TAG, "onAdUnitEvent()");
			// The payload is the string forms of the unit and the event joined by a comma, which
			// the Unity side must split.
			UnityPlayer.UnitySendMessage(mGameObjectName, "onAdUnitEvent", adUnit + "," + eventType);
		}
	}
	
	/**
	 * Copies the asset into the app's files and unpacks it into the app's external files.
	 */
	final boolean loadAndStorePreloaderZip(String assetPreloaderZipFilename){
		// The asset is first copied into internal files, because ZipFile needs a path, then
		// unpacked; any exception gives false, which leaves the copy flag set so the next init
		// retries.
		try {
			File zipFile = new File( mActivity.getFilesDir(), assetPreloaderZipFilename );
			copy( mActivity.getAssets().open( assetPreloaderZipFilename ), zipFile );
			return zipFileToInternalMemory( zipFile.getPath(), mActivity.getExternalFilesDir( null ) );
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public static boolean zipFileToInternalMemory(String inZipFile, File externalFilesDir) {
		// Entries go under externalFilesDir with their relative paths kept, and try-with-resources
		// closes the zip on every path.
		try ( ZipFile zip = new ZipFile( inZipFile ) ) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while ( entries.hasMoreElements() ) {
				ZipEntry entry = entries.nextElement();
				File file = new File( externalFilesDir, entry.getName() );
				if ( entry.isDirectory() ) {
					file.mkdirs();
					continue;
				}
				// Parents are created for each file because a zip need not list directory entries
				// before their files.
				file.getParentFile().mkdirs();
				copy( zip.getInputStream( entry ), file );
			}
			// A failure part way through returns false and leaves the entries already written in
			// place.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Takes ownership of in and closes it together with the output, even when a read or write
	 * fails; an existing file is overwritten.
	 */
	private static void copy( InputStream in, File file ) throws Exception {
		try ( InputStream input = in; OutputStream out = new FileOutputStream( file ) ) {
			byte[] buffer = new byte[8192];
			int count;
			// read returns -1 at end of stream, and only count bytes are written because the last
			// read may fill only part of the buffer.
			while ( (count = input.read( buffer )) != -1 )
				out.write( buffer, 0, count );
		}
	}
}
