package com.valrevo.featudtool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.facebook.ads.AdSize;
import com.frad.lib.ui.AdSDK;
import com.frad.lib.ui.ConfigAds;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.unity3d.player.UnityPlayerNativeActivity;

public class MainActivity extends UnityPlayerNativeActivity implements AbsSDK {

    private AdSDK adSDK;

    // Links to the developer or publisher pages are replaced by the ad SDK's "more" screen.
    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            String data = intent.getDataString();
            if (!TextUtils.isEmpty(data)) {
                if (data.contains("facebook") || data.contains("dev?") || data.contains("developer")) {
                    onShowMore();
                    return;
                } else if (data.contains("charisma.") || data.contains("theskies.")) {
                    onShowMore();
                    return;
                } else if (data.contains("com.TheSkies")) {
                    onShowMore();
                    return;
                }
            }
        }
        super.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (adSDK != null) {
            adSDK.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adSDK != null) {
            adSDK.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adSDK != null) {
            adSDK.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adSDK != null) {
            adSDK.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adSDK != null) {
            adSDK.onDestroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            SDK.init(this);

            ConfigAds configAds = new ConfigAds.Builder(this)
                    .addIdTestDevice("")
                    .enableBannerAd()
                    .addGravityBanner(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                    .addAdsizeBannerAdmob(com.google.android.gms.ads.AdSize.BANNER)
                    .addUnitIdBannerAdmob("")
                    .addUnitIdInterstitialAdmob("")

                    .addIdBannerFacebook("")
                    .addIdInterstitalFacebook("")
                    .addIdNativeFacebook("")
                    .addAdSizeFacebook(AdSize.BANNER_320_50)

                    .addIdAppStartapp("")

                    .addDevhashLanvaTia("YOUR_LANVATIA_DEVHASH")

                    .addIdUnityAd("")

                    .addAppIdAdcolony("")
                    .addZoneIdAdcolony("")

                    .addIdFlurryAPIKey("")
                    .build();

            adSDK = new AdSDK(this, configAds);

            adSDK.loadAd(5000);
        } catch (Exception e) {
            Log.e("MainActivity", "ad SDK setup failed", e);
        }
    }

    public void openURLLink(Context context, String url) {
        try {
            if (context != null) {
                if (!TextUtils.isEmpty(url)) {
                    String uri = url;
                    if (!url.contains("http")) {
                        uri = "market://details?id=" + url;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onExit() {
        if (adSDK != null) {
            adSDK.showExitAd();
        }
    }

    @Override
    public void onRate() {
        openURLLink(MainActivity.this, getPackageName());
    }

    @Override
    public void onShare() {

    }

    @Override
    public void onGameOver() {

    }

    @Override
    public void onGamePause() {
        onShowInteristitial();
    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameNextLevel() {

    }

    @Override
    public void onShowInteristitial() {
        if (adSDK != null) {
            adSDK.showInteristitial(0L);
        }
    }

    public void showVideo() {
        if (adSDK != null) {
            adSDK.showVideo();
        }
    }

    @Override
    public void onShowBanner(int bannerPosition) {

    }

    @Override
    public void onShowBanner() {

    }

    @Override
    public void onHideBanner() {

    }

    @Override
    public void onShowMore() {
        if (adSDK != null) {
            adSDK.showMore();
        }
    }

    @Override
    public void onShowAd(String link) {

    }

    @Override
    public void onBuy(int packetId) {

    }

    @Override
    public void onBuy(String packetId) {

    }

    @Override
    public void onGameMenuHome() {

    }

    @Override
    public void onShowVideo() {

    }

    @Override
    public void onShowVideo(int time) {

    }

    @Override
    public void onShowVideo(String negative) {

    }
}
