/*
 * Turns the JSON reply of an asynchronous HTTP request into an AdConfig. It appends that config to
 * the splash activity's adItems list and saves the whole list through the preferences manager.
 * Only onSuccess does real work; start does nothing, finish logs, and failure passes on to the
 * base handler. If any expected key is missing, getString or getJSONObject throws JSONException.
 * That exception is printed and ends the method before anything is added or saved.
 */
package app.splash;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;
import com.vellalix.naturephotoeditors.myproject.Armyphotosuite_SplashActivity;

import app.config.AdConfig;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseHandler extends JsonHttpResponseHandler {
  /**
   * Splash activity whose adItems list receives each parsed config; the callback needs it to reach
   * that list.
   */
  public final Armyphotosuite_SplashActivity activity;


  public ConfigResponseHandler(Armyphotosuite_SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onFinish() {
    Log.d("123", "finish: ");
  }

 
  @Override
  public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    super.onFailure(statusCode, headers, throwable, errorResponse);
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    AdConfig adItem;
    super.onSuccess(statusCode, headers, response);

    Log.d("TAG", "onSuccess:++ ");

    try {


      String status = response.getString("status");
      String message = response.getString("message");
      // Every value except status and message is read from the nested ads object. The key names
      // must match the reply exactly, including spellings such as interstrial.
      JSONObject ads = response.getJSONObject("ads");
      String g_app_id = ads.getString("g_app_id");
      String ads_status = ads.getString("ads_status");
      String banner = ads.getString("banner");
      String interstrial = ads.getString("interstrial");
      String fb_banner = ads.getString("fb_banner");
      String fb_interstrial = ads.getString("fb_interstrial");
      String gl_native_key = ads.getString("gl_native_key");
      String nativen = ads.getString("native");
      String unity_id = ads.getString("unity_id");
      String version = ads.getString("version");
      String more_app_id = ads.getString("more_app_id");
      String firebase_key = ads.getString("firebase_key");

      // The arguments follow the order of the AdConfig constructor, so reordering the reads above
      // must not change this argument order.
      adItem = new AdConfig(status, message, g_app_id, ads_status, banner, interstrial,
              fb_banner, fb_interstrial, gl_native_key, nativen, unity_id,
              version, more_app_id, firebase_key);

      this.activity.adItems.add(adItem);

      // Saves the full list, not just the new entry, so entries added earlier in this run are
      // written again as well.
      MyPreferencesManager.saveAppLists(this.activity.adItems);

    } catch (JSONException e) {
      e.printStackTrace();
    }

  }
}
