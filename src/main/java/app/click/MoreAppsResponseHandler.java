/*
 * Takes the more-apps service's HTTP answer, decodes its body as JSON, adds one AppItem for each
 * entry of "apps" to the activity's list and refreshes the adapter once at the end. A bad answer
 * or a failed request is only logged.
 */
package app.click;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import com.vellalix.naturephotoeditors.app_data.MyActivity.More_App;

import app.config.AppItem;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Answer of the more-apps service: {"status", "message", "apps": [{"name", "link", "package"}]}.
 * Adds each app to the activity's list and refreshes it.
 */
public class MoreAppsResponseHandler extends AsyncHttpResponseHandler {
    public More_App activity;

    public MoreAppsResponseHandler(More_App activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        try {
            // The body bytes are read as UTF-8 text before parsing.
            JSONObject response = new JSONObject(new String(body, StandardCharsets.UTF_8));
            JSONArray apps = response.getJSONArray("apps");
            // If an entry lacks a field, the loop stops with a JSONException; the entries before
            // it stay in the list, but the refresh is skipped.
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                activity.appList.add(new AppItem(app.getString("name"), app.getString("link"),
                        app.getString("package")));
            }
            // Refreshing once after the loop is enough, since the list only grows here.
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // Covers bad JSON and a missing "apps" array; the list on screen is left as it was.
            Log.e("MoreApps", "bad more-apps answer", e);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        // Nothing is retried, and the list stays unchanged.
        Log.e("MoreApps", "more-apps request failed: " + statusCode, error);
    }
}
