/*
 * Lists other apps in a vertical RecyclerView and sets up ads according to the first stored
 * config's adType. The stored app id is POSTed to the more-apps service, and the reply is handled
 * by MoreAppsResponseHandler, which is given this activity. The adapter is built over appList with
 * this activity as its click callback. Tapping an item reaches openLink, which opens the item's
 * link with a view intent.
 */
package com.vellalix.naturephotoeditors.app_data.MyActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.FbAdUnitIds;
import app.ads.MoreAppAds;
import app.click.MoreAppsResponseHandler;
import app.ui.MoreAppsAdapter;
import app.config.AdConfig;
import app.config.AppItem;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;

import java.util.ArrayList;

public class More_App extends AppCompatActivity implements MoreAppsAdapter.OnAppClickListener {
    public RecyclerView recyclerView;
    public MoreAppsAdapter adapter;

    public String value1, value2, value3, value4, value5;

    /**
     * The adapter is built over this same list instance, which starts out empty.
     */
    public ArrayList<AppItem> appList = new ArrayList<>();
    public String adType;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more__app);
        recyclerView = findViewById(R.id.more_app);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (MyPreferencesManager.getAppLists() != null) {
            ArrayList<AdConfig> adconfiglist = MyPreferencesManager.getAppLists();
            adType = adconfiglist.get(0).adType;
            // "0" hands all ad setup to the MoreAppAds constructor. Any other type initializes the
            // ad SDK, adds a 50-dp-high banner to main_banner_container3, and loads an
            // interstitial that is not shown on this screen.
            if (adType.equals("0")) {
                new MoreAppAds(More_App.this);
            } else {
                AudienceNetworkAds.initialize(this);
                AdView adView = new AdView(this, FbAdUnitIds.fbBannerId, AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.main_banner_container3);
                adContainer.addView(adView);
                adView.loadAd();
                InterstitialAd interstitialAd = new InterstitialAd(this, FbAdUnitIds.fbInterstitialId);
                interstitialAd.loadAd();
            }
        }
        // The request runs asynchronously, so onCreate goes on to attach the adapter before any
        // reply arrives.
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // Parameters
        RequestParams params = new RequestParams();
        // adType is set above only when an ad config is stored; without one the list is asked
        // for without an app id
        String appId = adType != null ? MyPreferencesManager.getAppLists().get(0).appId : null;
        if (appId != null) {
            params.put("app_id", appId);
        }
        AsyncHttpResponseHandler handler = new MoreAppsResponseHandler(More_App.this);
        // POST the app id to the more-apps service
        httpClient.post(System.getProperty("backend.url", "http://203.0.113.10") + "/static_store/service/more_app_by_id", params, handler);
        adapter = new MoreAppsAdapter(appList, this, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the link in a separate, history-free document task. If no activity can handle that
     * intent, it retries once with a plain view intent without flags; a second failure is not
     * caught.
     */
    @Override
    public void openLink(String link, String pack, int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(link)));
        }
    }
}
