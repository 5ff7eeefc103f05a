package com.gamemenu.engine;

/**
 * Static entry for the game's calls: keeps the AbsSDK given to init and hands each call on to it.
 */
public class SDK {

    private static AbsSDK absSDK;

    public static void init(AbsSDK sdk) {
        absSDK = sdk;
    }

    public static void onShowInteristitial() {
        if (absSDK != null) {
            absSDK.onShowInteristitial();
        }
    }

    public static void onShowMore() {
        if (absSDK != null) {
            absSDK.onShowMore();
        }
    }

    public static void onExit() {
        if (absSDK != null) {
            absSDK.onExit();
        }
    }
}
