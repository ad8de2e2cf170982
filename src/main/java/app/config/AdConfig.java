/*
 * Holds the backend's ad settings, one string per field, with no checks or defaults.
 * ConfigResponseHandler fills it, and MyPreferencesManager stores it.
 */
package app.config;

/**
 * The backend's ad config, as ConfigResponseHandler reads it and MyPreferencesManager stores it.
 * adType ("ads_status") picks the ad network: "0" for AdMob, anything else for Audience Network.
 */
public class AdConfig {
    public String status;
    public String message;
    public String googleAppId;
    public String adType;
    public String adBannerId;
    public String adInterstitialId;
    /**
     * These two ids are the ones that go with Audience Network, the choice made when adType is not
     * "0".
     */
    public String fbBannerId;
    public String fbInterstitialId;
    public String admobNativeId;
    public String facebookNativeId;
    public String unityId;
    public String version;
    public String appId;
    public String firebaseKey;

    /**
     * Every argument is a String taken by position, so two swapped arguments still compile; keep
     * the same order as the fields.
     */
    public AdConfig(String status, String message, String googleAppId, String adType, String adBannerId,
                    String adInterstitialId, String fbBannerId, String fbInterstitialId, String admobNativeId,
                    String facebookNativeId, String unityId, String version, String appId, String firebaseKey) {
        this.status = status;
        this.message = message;
        this.googleAppId = googleAppId;
        this.adType = adType;
        this.adBannerId = adBannerId;
        this.adInterstitialId = adInterstitialId;
        this.fbBannerId = fbBannerId;
        this.fbInterstitialId = fbInterstitialId;
        this.admobNativeId = admobNativeId;
        this.facebookNativeId = facebookNativeId;
        this.unityId = unityId;
        this.version = version;
        this.appId = appId;
        this.firebaseKey = firebaseKey;
    }
}
