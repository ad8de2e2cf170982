/*
 * Supplies the banner and interstitial unit ids, each read once, on first use, from the first
 * AdConfig in MyPreferencesManager.getAppLists(), so that entry must already exist.
 */
package app.ads;

import app.config.AdConfig;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;

public interface AdMobUnitIds {

    String adBannerId = ((AdConfig) MyPreferencesManager.getAppLists().get(0)).adBannerId;

    String adInterstitialId = ((AdConfig) MyPreferencesManager.getAppLists().get(0)).adInterstitialId;

}
