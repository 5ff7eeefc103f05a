/*
 * Checks MainActivity under Robolectric. setUp launches the app from its launch intent through the
 * splash screen. The tests then check how the activity passes its lifecycle on to AdSDK, which
 * links it turns into AdSDK.showMore instead of opening them, and which AdSDK call each game event
 * leads to. Assertions read the messages the ad and engine classes log through Start.logs, and the
 * activities recorded by the ShadowActivity.
 */
package com.valrevo.featudtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The controller is kept so a test can drive MainActivity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() throws Exception {
        controller = Start.launch();
        activity = controller.get();
        shadow = shadowOf(activity);
    }

    @Test
    public void launcherSplashOpensMainActivity() {
        // UnityPlayer.currentActivity must be this exact MainActivity, and the splash must have
        // logged that it opened it.
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(Start.logs("SplashActivity").contains("opening " + MainActivity.class.getName()));
    }

    @Test
    public void mainActivityLoadsAdsAndPassesItsLifecycleOn() {
        // The first AdSDK line is the constructor's, which prints the whole ConfigAds map, so the
        // devhash placeholder shows there.
        assertTrue(Start.logs("AdSDK").get(0).contains("devhashLanvaTia=YOUR_LANVATIA_DEVHASH"));
        controller.pause().stop().destroy();
        // subList(1, 7) skips that creation line; setup produced loadAd with a 5000 timeout,
        // onStart and onResume, and the controller calls added the rest in order.
        assertEquals(Arrays.asList("loadAd(5000)", "onStart()", "onResume()", "onPause()", "onStop()", "onDestroy()"),
                Start.logs("AdSDK").subList(1, 7));
    }

    @Test
    public void publisherAndDeveloperLinksShowMoreInstead() {
        // Each of these six links must be caught: Facebook pages, Play developer pages under both
        // path spellings, the two hosts shown, and that market link.
        String[] caught = {"https://www.facebook.com/page", "https://play.google.com/store/apps/dev?id=1",
                "https://play.google.com/store/apps/developer?id=x", "http://charisma.example/app",
                "http://theskies.example/app", "market://details?id=com.TheSkies.game"};
        for (String link : caught) {
            // Cleared for each link, so exactly one showMore line is expected per link.
            ShadowLog.clear();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            // A null next started activity means the link was not opened.
            assertNull(link, shadow.getNextStartedActivity());
            assertEquals(link, Arrays.asList("showMore()"), Start.logs("AdSDK"));
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/news")));
        // A link that does not match any of those is opened unchanged.
        assertEquals("https://example.com/news", shadow.getNextStartedActivity().getDataString());
        Intent noData = new Intent(activity, MainActivity.class);
        activity.startActivity(noData);
        // An intent with no data passes through as the very same object.
        assertSame(noData, shadow.getNextStartedActivity());
    }

    @Test
    public void rateOpensTheMarketAndLinksOpenAsGiven() {
        activity.onRate();
        assertEquals("market://details?id=com.valrevo.featudtool", shadow.getNextStartedActivity().getDataString());
        activity.openURLLink(activity, "http://example.com/more");
        assertEquals("http://example.com/more", shadow.getNextStartedActivity().getDataString());
        // An empty link starts no activity.
        activity.openURLLink(activity, "");
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void gameEventsShowAds() {
        // Cleared so that only the lines from these five calls are compared.
        ShadowLog.clear();
        activity.onGamePause();
        activity.onShowInteristitial();
        activity.onExit();
        activity.showVideo();
        activity.onShowMore();
        // Pausing and the interstitial request each give showInteristitial(0), and exit gives the
        // exit ad.
        assertEquals(Arrays.asList("showInteristitial(0)", "showInteristitial(0)", "showExitAd()", "showVideo()", "showMore()"),
                Start.logs("AdSDK"));
    }
}
