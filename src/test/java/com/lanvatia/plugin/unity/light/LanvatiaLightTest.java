/*
 * Checks the Unity plug-in LanvatiaLight under Robolectric against the ad SDK classes it calls.
 * setUp launches the app through its splash screen to MainActivity, then clears the log. Each test
 * calls the plug-in on a separate thread through Start.onUnityThread, as the game's scripts would.
 * It then asserts on the messages logged under the tags MobileCore, UnityPlayer, AdSDK and
 * LanvatiaLight, or on the activity that was started. MobileCore keeps its ready units and
 * listeners in static fields, and each init replaces the ready set. Background work of the plug-in
 * is waited for by polling with await.
 */
package com.lanvatia.plugin.unity.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import com.ironsource.mobilcore.MobileCore;
import com.valrevo.featudtool.MainActivity;
import com.valrevo.featudtool.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LanvatiaLightTest {

	/**
	 * Preference the preloader test reads with a default of true, so a missing entry counts the
	 * same as a copy still to be done.
	 */
	private static final String NEED_TO_COPY = "com.lanvatia.plugin.unity.SHARED_PREFS_KEY_NEED_TO_COPY_FALLBACK_FILES";

	private MainActivity activity;
	/**
	 * JUnit builds a new test instance per test method, so each test starts with an untouched
	 * plug-in object.
	 */
	private final LanvatiaLight light = new LanvatiaLight();

	@Before
	public void setUp() throws Exception {
		activity = Start.launch().get();
		// Cleared after the launch, so lines such as the AdSDK creation message never reach the
		// assertions.
		ShadowLog.clear();
	}

	/**
	 * task.get() in onUnityThread wraps an exception thrown by call in an ExecutionException,
	 * which fails the test.
	 */
	private <T> T unity(Callable<T> call) throws Exception {
		return Start.onUnityThread(call);
	}

	private void run(Runnable call) throws Exception {
		// Executors.callable turns the Runnable into a Callable that returns null once it has run.
		Start.onUnityThread(Executors.callable(call));
	}

	/**
	 * The second argument 0 gives logType=DEBUG, while 1 gives PRODUCTION, as the first test's
	 * expected logs show; -1 marks an age, range end or gender as not given.
	 */
	private void init(int age, int ageRangeMin, int ageRangeMax, int gender, String... adUnits) throws Exception {
		run(() -> light.init("hash", 0, age, ageRangeMin, ageRangeMax, gender, adUnits));
	}

	/**
	 * Keeps matching messages in log order; an empty prefix keeps every message under the tag.
	 */
	private static List<String> logs(String tag, String prefix) {
		List<String> messages = new ArrayList<String>();
		for (String message : Start.logs(tag))
			if (message.startsWith(prefix))
				messages.add(message);
		return messages;
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 1000 times at 10 ms, about ten seconds, before the final assertion fails.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void initMapsUnitsAndUserPropertiesAndStartsTheAdSdk() throws Exception {
		// Only INTERSTITIAL and STICKEEZ reach MobileCore, because the empty name, the null entry
		// and "BANNER" are left out of adUnits.
		init(25, 18, 30, LanvatiaLight.GENDER_FEMALE, LanvatiaLight.INTERSTITIAL, "", null, "BANNER", LanvatiaLight.STICKEEZ);
		// The overload without user properties logs userProperties=null.
		run(() -> new LanvatiaLight().init("hash", 1, LanvatiaLight.DIRECT_TO_MARKET));
		assertEquals(Arrays.asList(
				"init(devHash=hash, userProperties=age=25 ageRange=18-30 gender=FEMALE, logType=DEBUG, adUnits=[INTERSTITIAL, STICKEEZ])",
				"init(devHash=hash, userProperties=null, logType=PRODUCTION, adUnits=[DIRECT_TO_MARKET])"),
				logs("MobileCore", "init("));
		// One setMediationParams line per init, and two inits give exactly two.
		assertEquals(2, logs("MobileCore", "setMediationParams({\"plugin\":\"unity\"})").size());
	}

	@Test
	public void userPropertiesTakeARangeOnlyWithBothEndsAndMapGenderCodes() throws Exception {
		// Age 25 alone gives ageRange=null, and gender -1 ends as BOTH.
		init(25, -1, -1, -1, LanvatiaLight.INTERSTITIAL);
		// A minimum of 18 with no maximum still gives ageRange=null.
		init(-1, 18, -1, LanvatiaLight.GENDER_MALE, LanvatiaLight.INTERSTITIAL);
		// Gender code 2 also ends as BOTH.
		init(-1, -1, 30, 2, LanvatiaLight.INTERSTITIAL);
		String end = ", logType=DEBUG, adUnits=[INTERSTITIAL])";
		assertEquals(Arrays.asList(
				"init(devHash=hash, userProperties=age=25 ageRange=null gender=BOTH" + end,
				"init(devHash=hash, userProperties=age=null ageRange=null gender=MALE" + end,
				"init(devHash=hash, userProperties=age=null ageRange=null gender=BOTH" + end),
				logs("MobileCore", "init("));
	}

	@Test
	public void initWithoutAdUnitsDoesNotStartTheAdSdk() throws Exception {
		init(25, -1, -1, -1);
		assertEquals(Arrays.asList("you need to provide list of AD_UNITs you want to use"), logs("LanvatiaLight", "you need"));
		// Nothing at all is logged under MobileCore, not even setMediationParams.
		assertTrue(logs("MobileCore", "").isEmpty());
	}

	@Test
	public void preloaderIsUnpackedOnceAndRetriedAfterAFailure() throws Exception {
		final SharedPreferences prefs = activity.getSharedPreferences("com.lanvatia.plugin.unity", Activity.MODE_PRIVATE);
		// A directory already at preloader.zip in the files dir makes the first copy fail.
		File blocked = new File(activity.getFilesDir(), "preloader.zip");
		assertTrue(blocked.mkdirs());
		init(-1, -1, -1, -1, LanvatiaLight.INTERSTITIAL);
		// The copy runs off the calling thread, so the test polls for its result line.
		await(() -> !logs("LanvatiaLight", "preloader copy isSuccessful=false").isEmpty());
		// The flag stays true after a failure, so the next init tries the copy again.
		assertTrue(prefs.getBoolean(NEED_TO_COPY, true));

		assertTrue(blocked.delete());
		init(-1, -1, -1, -1, LanvatiaLight.INTERSTITIAL);
		// Once the directory is gone, the retry succeeds and clears the flag.
		await(() -> !prefs.getBoolean(NEED_TO_COPY, true));
		// The unpacked archive puts preloader.txt in the external files dir.
		assertTrue(new File(activity.getExternalFilesDir(null), "preloader.txt").isFile());

		// An asset name that does not exist gives false rather than an exception.
		assertFalse(light.loadAndStorePreloaderZip("missing.zip"));
		File broken = new File(activity.getFilesDir(), "broken.zip");
		try (FileWriter writer = new FileWriter(broken)) {
			writer.write("not a zip");
		}
		// A file that holds text and not a zip archive also gives false.
		assertFalse(LanvatiaLight.zipFileToInternalMemory(broken.getPath(), activity.getFilesDir()));
	}

	@Test
	public void readyUnitsReachTheCallbackGameObjectOnceOneIsSet() throws Exception {
		init(-1, -1, -1, -1, LanvatiaLight.INTERSTITIAL, LanvatiaLight.STICKEEZ, LanvatiaLight.DIRECT_TO_MARKET);
		ShadowLog.clear(); // what the ad SDK still tells earlier tests' plug-ins
		// MobileCore calls a ready listener as soon as it is set if its unit is already ready, so
		// each registration fires at once here.
		Runnable setListeners = () -> {
			light.setInterstitialReadyListener();
			light.setStickeezReadyListener();
			light.setDirectToMarketReadyListener();
		};
		run(setListeners);
		// With no callback game object set, readiness is logged by MobileCore but no
		// UnitySendMessage is made.
		assertEquals(Arrays.asList("INTERSTITIAL ready", "STICKEEZ ready", "DIRECT_TO_MARKET ready"), Start.logs("MobileCore"));
		assertTrue(logs("UnityPlayer", "").isEmpty());
		light.setGameObjectForCallback("Ads");
		// Registering again after setGameObjectForCallback fires the three callbacks toward "Ads".
		run(setListeners);
		assertEquals(Arrays.asList("UnitySendMessage(Ads, onInterstitialReady, )", "UnitySendMessage(Ads, onStickeezReady, )",
				"UnitySendMessage(Ads, OnDirectToMarketReady, )"), logs("UnityPlayer", "UnitySendMessage"));
	}

	@Test
	public void adUnitEventsReachTheCallbackGameObject() throws Exception {
		// Here the game object is set before init, the reverse of the previous test's order.
		light.setGameObjectForCallback("Ads");
		init(-1, -1, -1, -1, LanvatiaLight.STICKEEZ);
		ShadowLog.clear();
		run(() -> {
			light.setAdUnitEventListener();
			light.showStickee();
			light.hideStickee();
		});
		// The message is the unit name and the event type joined by a comma.
		assertEquals(Arrays.asList("UnitySendMessage(Ads, onAdUnitEvent, STICKEEZ,AD_UNIT_SHOW)",
				"UnitySendMessage(Ads, onAdUnitEvent, STICKEEZ,AD_UNIT_HIDE)"), logs("UnityPlayer", "UnitySendMessage"));
	}

	@Test
	public void interstitialReadinessComesFromTheAdSdkAndShowingFromTheApp() throws Exception {
		init(-1, -1, -1, -1, LanvatiaLight.STICKEEZ);
		// Readiness follows the latest init only: a STICKEEZ-only init leaves the interstitial not
		// ready.
		assertFalse(unity(light::isInterstitialReady));
		init(-1, -1, -1, -1, LanvatiaLight.INTERSTITIAL);
		assertTrue(unity(light::isInterstitialReady));
		run(light::showInterstitial);
		// Showing goes to the app's AdSDK with a delay of 0, not to MobileCore.showInterstitial.
		assertEquals(Arrays.asList("showInteristitial(0)"), Start.logs("AdSDK"));
	}

	@Test
	public void directToMarketOpensTheAppsMarketPage() throws Exception {
		init(-1, -1, -1, -1, LanvatiaLight.DIRECT_TO_MARKET);
		assertTrue(unity(light::isDirectToMarketReady));
		run(light::directToMarket);
		// The market page is built from the package name of the app.
		assertEquals("market://details?id=com.valrevo.featudtool", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void stickeeIsPositionedShownRefreshedAndHidden() throws Exception {
		init(-1, -1, -1, -1, LanvatiaLight.STICKEEZ);
		assertTrue(unity(light::isStickeeReady));
		run(() -> {
			// Walks the integer position codes from TOP_LEFT to BOTTOM_RIGHT.
			for (int position = LanvatiaLight.STICKEEZ_POSITION_TOP_LEFT; position <= LanvatiaLight.STICKEEZ_POSITION_BOTTOM_RIGHT; position++)
				light.setStickeezPosition(position);
		});
		// The logged positions must equal the enum values in declaration order, so each code maps
		// to the position of the same index.
		assertEquals(Arrays.toString(MobileCore.STICKEEZ_POSITION.values()), logs("MobileCore", "setStickeezPosition").toString()
				.replace("setStickeezPosition(", "").replace(")", ""));
		run(light::showStickee);
		// Showing the stickee does not show offers until refreshOffers runs.
		assertEquals(Arrays.asList(true, false), unity(() -> Arrays.asList(light.isStickeeShowing(), light.isStickeeShowingOffers())));
		run(light::refreshOffers);
		assertTrue(unity(light::isStickeeShowingOffers));
		run(light::hideStickee);
		// Hiding clears both flags.
		assertEquals(Arrays.asList(false, false), unity(() -> Arrays.asList(light.isStickeeShowing(), light.isStickeeShowingOffers())));
	}

	@Test
	public void openUrlShowsMoreAndBackPressShowsTheExitAd() throws Exception {
		init(-1, -1, -1, -1, LanvatiaLight.INTERSTITIAL);
		// openUrl makes AdSDK show more, and a back press shows the exit ad and returns true.
		assertTrue(unity(() -> { light.openUrl("http://example.com", true); return light.onBackPressed(); }));
		assertEquals(Arrays.asList("showMore()", "showExitAd()"), Start.logs("AdSDK"));
	}
}
