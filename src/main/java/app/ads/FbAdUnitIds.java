/*
 * Supplies the two Audience Network unit ids, each read once, on first use, from the first
 * AdConfig in MyPreferencesManager.getAppLists(), which must exist.
 */
package app.ads;

import app.config.AdConfig;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;

public interface FbAdUnitIds {

    String fbBannerId = ((AdConfig) MyPreferencesManager.getAppLists().get(0)).fbBannerId;
    String fbInterstitialId = ((AdConfig) MyPreferencesManager.getAppLists().get(0)).fbInterstitialId;
}
