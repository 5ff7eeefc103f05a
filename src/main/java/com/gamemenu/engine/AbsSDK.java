package com.gamemenu.engine;

/**
 * What the game asks of the app that hosts it; MainActivity implements it and SDK hands calls on.
 */
public interface AbsSDK {

    void onExit();

    void onRate();

    void onShare();

    void onGameOver();

    void onGamePause();

    void onGameResume();

    void onGameNextLevel();

    void onShowInteristitial();

    void onShowBanner(int bannerPosition);

    void onShowBanner();

    void onHideBanner();

    void onShowMore();

    void onShowAd(String link);

    void onBuy(int packetId);

    void onBuy(String packetId);

    void onGameMenuHome();

    void onShowVideo();

    void onShowVideo(int time);

    void onShowVideo(String negative);
}
