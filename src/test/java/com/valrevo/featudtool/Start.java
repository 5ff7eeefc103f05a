package com.valrevo.featudtool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanvatia.plugin.unity.light.LanvatiaLight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The start: launches the app as its icon does, under Robolectric, printing what the app and the
 * stand-ins log, then calls the plug-in as the game's scripts do and prints what each call answered.
 * Outside Surefire's test names; run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        launch();
        final LanvatiaLight light = new LanvatiaLight();
        onUnityThread(() -> {
            light.setGameObjectForCallback("AdsManager");
            light.init("YOUR_DEVHASH", 0, 25, 18, 30, LanvatiaLight.GENDER_FEMALE,
                    LanvatiaLight.INTERSTITIAL, LanvatiaLight.STICKEEZ, LanvatiaLight.DIRECT_TO_MARKET);
            light.setInterstitialReadyListener();
            light.setStickeezReadyListener();
            light.setDirectToMarketReadyListener();
            light.setAdUnitEventListener();
            System.out.println("isInterstitialReady() = " + light.isInterstitialReady());
            System.out.println("isDirectToMarketReady() = " + light.isDirectToMarketReady());
            System.out.println("isStickeeReady() = " + light.isStickeeReady());
            light.setStickeezPosition(LanvatiaLight.STICKEEZ_POSITION_BOTTOM_LEFT);
            light.showStickee();
            System.out.println("isStickeeShowing() = " + light.isStickeeShowing());
            light.refreshOffers();
            System.out.println("isStickeeShowingOffers() = " + light.isStickeeShowingOffers());
            light.hideStickee();
            System.out.println("isStickeeShowing() = " + light.isStickeeShowing());
            light.showInterstitial();
            light.directToMarket();
            light.openUrl("http://example.com", false);
            System.out.println("onBackPressed() = " + light.onBackPressed());
            return null;
        });
    }

    /** Opens the package's launch intent, then the activity that the splash screen starts. */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        return (ActivityController<MainActivity>) open(shadowOf(splash).getNextStartedActivity());
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs call on a thread of its own, as the game's scripts do, pumping the main looper meanwhile. */
    public static <T> T onUnityThread(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<T>(call);
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return task.get();
    }

    /** The messages logged under tag since the test began. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
