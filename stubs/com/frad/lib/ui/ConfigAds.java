// Stand-in for an ad SDK's settings: the Builder keeps each value it is given, and build() returns them.
package com.frad.lib.ui;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigAds {

    private final Map<String, Object> values;

    private ConfigAds(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<String, Object>();

        public Builder(Context context) {
        }

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder addIdTestDevice(String id) { return put("idTestDevice", id); }
        public Builder enableBannerAd() { return put("bannerAd", true); }
        public Builder addGravityBanner(int gravity) { return put("gravityBanner", gravity); }
        public Builder addAdsizeBannerAdmob(com.google.android.gms.ads.AdSize size) { return put("adsizeBannerAdmob", size); }
        public Builder addUnitIdBannerAdmob(String id) { return put("unitIdBannerAdmob", id); }
        public Builder addUnitIdInterstitialAdmob(String id) { return put("unitIdInterstitialAdmob", id); }
        public Builder addIdBannerFacebook(String id) { return put("idBannerFacebook", id); }
        public Builder addIdInterstitalFacebook(String id) { return put("idInterstitalFacebook", id); }
        public Builder addIdNativeFacebook(String id) { return put("idNativeFacebook", id); }
        public Builder addAdSizeFacebook(com.facebook.ads.AdSize size) { return put("adSizeFacebook", size); }
        public Builder addIdAppStartapp(String id) { return put("idAppStartapp", id); }
        public Builder addDevhashLanvaTia(String devhash) { return put("devhashLanvaTia", devhash); }
        public Builder addIdUnityAd(String id) { return put("idUnityAd", id); }
        public Builder addAppIdAdcolony(String id) { return put("appIdAdcolony", id); }
        public Builder addZoneIdAdcolony(String id) { return put("zoneIdAdcolony", id); }
        public Builder addIdFlurryAPIKey(String key) { return put("idFlurryAPIKey", key); }

        public ConfigAds build() {
            return new ConfigAds(new LinkedHashMap<String, Object>(values));
        }
    }
}
