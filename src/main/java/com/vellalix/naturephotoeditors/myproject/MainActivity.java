/*
 * Home screen that picks an ad provider from the first saved AdConfig entry, loads a native ad
 * into the layout, and routes the start, creation, more and menu buttons. An adType of "0" selects
 * GeneralAds and a TemplateView native ad; any other value selects FbInterstitialOnlyAds and a
 * com.facebook.ads NativeAd. The start button leads, after a storage permission check on Android M
 * and later, to a dialog offering camera or gallery. The picked picture is decoded into the static
 * capturedBitmap, and then CropImgActivity is started. The creation button and the menu open
 * MyAlbumActivity or More_App.
 */
package com.vellalix.naturephotoeditors.myproject;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import b.v.y;

import c.d.b.b.a.e_2;
import c.d.b.b.a.t.j;
import c.d.b.b.a.w.c_2;
import c.d.b.b.g.a.di2;
import c.d.b.b.g.a.oi2;
import c.d.b.b.g.a.pk2;
import c.d.b.b.g.a.ua;
import c.d.b.b.g.a.uh2;
import c.d.b.b.g.a.xh2;
import c.d.b.b.g.a.z4;
import app.ads.GeneralAds;
import app.ads.FbInterstitialOnlyAdListener;
import app.ads.FbInterstitialOnlyAds;
import app.config.AdConfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.TemplateView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.vellalix.naturephotoeditors.MyFileContentProvider;
import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.CropImgActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.More_App;
import com.vellalix.naturephotoeditors.app_data.MyActivity.MyAlbumActivity;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener
{
    /**
     * Shared statically: onActivityResult sets it just before starting CropImgActivity, and each
     * new result replaces the previous bitmap.
     */
    public static Bitmap capturedBitmap;
    /**
     * Cleared on every onCreate; this class never adds to it.
     */
    public static ArrayList<String> selectedPaths = new ArrayList();
    public Dialog chooserDialog;
    public GeneralAds adHelper;
    public FbInterstitialOnlyAds interstitialManager;

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeAdView;

    public ImageView moreButton;
    public ImageView menuButton;
    public ImageView startButton;
    public ImageView creationButton;

    public TemplateView templateView;
    public ColorDrawable backgroundDrawable;

    public Toolbar toolbar;
    /**
     * Copied from the first AdConfig in onCreate. It stays null when no configuration was saved,
     * and showChooserDialog then skips the interstitial.
     */
    public String adType;

    @Override
    public void onClick(View v) {
        // Only ivStart and ivCreation are handled. Below API 23 there are no runtime permissions,
        // so the action runs at once. On 23 and later it is deferred to
        // requestStoragePermissionThen with "1" (chooser) or "2" (album).
        String choice;
        int id = v.getId();
        if (id != R.id.ivCreation) {
            if (id != R.id.ivStart) {
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                showChooserDialog();
                return;
            }
            choice = "1";
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startActivity(new Intent(getApplicationContext(), MyAlbumActivity.class));
            return;
        } else {
            choice = "2";
        }
        requestStoragePermissionThen(choice);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.armyphotosuite_activity_main_2);

        moreButton = findViewById(R.id.im_more);

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                
                Intent i = new Intent(MainActivity.this, More_App.class);
                startActivity(i);            

            }
        });

        menuButton = findViewById(R.id.menu);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopupMenu popupMenu = new PopupMenu(MainActivity.this, view);
                popupMenu.setOnMenuItemClickListener(MainActivity.this);
                popupMenu.getMenuInflater().inflate(R.menu.menu_navigation, popupMenu.getMenu());
                popupMenu.show();

            }
        });

        // getAppLists() is called again on each use rather than cached. Only element 0 is read,
        // and get(0) on an empty list throws IndexOutOfBoundsException.
        if (MyPreferencesManager.getAppLists() != null) {
            adType = ((AdConfig) MyPreferencesManager.getAppLists().get(0)).adType;

            // Exactly "0" chooses GeneralAds; any other string, including an empty one, chooses
            // FbInterstitialOnlyAds.
            if (adType.equals("0")) {
                adHelper = new GeneralAds(this);
            } else {
                interstitialManager = new FbInterstitialOnlyAds(this);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            // setDisplayOptions(int) replaces every display flag, so the title and home are hidden
            // and only the custom view set next appears.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        }
        getSupportActionBar().setCustomView(R.layout.armyphotosuite_abs_layout_mirrorphoto);
        selectedPaths.clear();
        this.startButton = findViewById(R.id.ivStart);
        this.creationButton = findViewById(R.id.ivCreation);
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.startButton.setOnClickListener(this);
        this.creationButton.setOnClickListener(this);

        // Same provider choice as above: "0" loads a native ad for the TemplateView, and anything
        // else loads a NativeAd with the configured facebookNativeId.
        if (MyPreferencesManager.getAppLists() != null) {

            if (((AdConfig) MyPreferencesManager.getAppLists().get(0)).adType.equals("0")) {

                Context appContext = getApplicationContext();
                c_2 initListener = new c_2() {
                };
                pk2 adsSettings = pk2.d();
                adsSettings.b(appContext, null, initListener);

                y.U(getApplicationContext(), "YOUR_ADMOB_APP_ID");

                Context loaderContext = getApplicationContext();

                // The native ad unit id comes from the same first AdConfig entry as adType.
                String nativeAdUnitId = ((AdConfig) MyPreferencesManager.getAppLists().get(0)).admobNativeId;

                y.n(loaderContext, "context cannot be null");
                uh2 clientFactory = di2.j.b;
                ua adapterCreator = new ua();
                // The object built from di2.j.b is cast to oi2, and the listener registration and
                // loader construction below both go through it.
                oi2 nativeAdsImpl = (oi2) new xh2(clientFactory, loaderContext, nativeAdUnitId, adapterCreator).b(loaderContext, false);


                // The my_template2 view is made visible only when an ad arrives; until then it
                // keeps whatever visibility the layout gives it. The styles and the ad are then
                // handed to it.
                j.a_2 nativeAdLoadedListener = new j.a_2() {
                    @Override
                    public void a(j nativeAdData) {

                        c.d.b.a.a.a_2 styles = new c.d.b.a.a.a_2();
                        styles.a = backgroundDrawable;

                        templateView = (TemplateView) MainActivity.this.findViewById(R.id.my_template2);
                        templateView.setVisibility(View.VISIBLE);
                        templateView.setStyles(styles);
                        templateView.setNativeAd(nativeAdData);

                    }
                };

                // A failed listener registration is logged through y.v3, and loading still goes
                // ahead below.
                try {
                    nativeAdsImpl.p2(new z4(nativeAdLoadedListener));
                } catch (RemoteException e) {
                    y.v3("Failed to add google native ad listener", e);
                }

                c.d.b.b.a.d_2 adLoader = null;
                // If building fails, the RemoteException is logged through y.p3 and adLoader stays
                // null.
                try {
                    adLoader = new c.d.b.b.a.d_2(loaderContext, nativeAdsImpl.d2());
                } catch (RemoteException e) {
                    y.p3("Failed to build AdLoader.", e);
                }

                c.d.b.b.a.d_2 builtLoader = adLoader;
                // The request is handed to builtLoader.a only after the listener has been
                // registered on nativeAdsImpl, so a loaded ad reaches the callback above.
                e_2 adRequest = new e_2.a_2().a();
                builtLoader.a(adRequest);

            } else {
                // Views for this ad are built only in onAdLoaded. onError does nothing, so the
                // container stays hidden when loading fails.
                this.nativeAd = new NativeAd(getApplicationContext(), ((AdConfig) MyPreferencesManager.getAppLists().get(0)).facebookNativeId);
                this.nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        NativeAd nativeAd = MainActivity.this.nativeAd;
                        // The identity check ignores callbacks for any ad other than the one this
                        // activity currently holds.
                        if (nativeAd != null && nativeAd == ad) {
                            MainActivity mainActivity = MainActivity.this;
                            ((NativeAd) ad).unregisterView();
                            MainActivity.this.nativeAdLayout = (NativeAdLayout) MainActivity.this.findViewById(R.id.native_ad_container2);
                            MainActivity.this.nativeAdLayout.setVisibility(View.VISIBLE);
                            // Inflated with attachToRoot false and then added explicitly, so the
                            // parent supplies layout params and the view is added exactly once.
                            mainActivity.nativeAdView = (LinearLayout) LayoutInflater.from(mainActivity.getApplicationContext()).inflate(R.layout.native_ad_layout, MainActivity.this.nativeAdLayout, false);
                            MainActivity.this.nativeAdLayout.addView(MainActivity.this.nativeAdView);
                            LinearLayout adChoicesContainer = (LinearLayout) MainActivity.this.findViewById(R.id.ad_choices_container);
                            AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this.getApplicationContext(), (NativeAd) ad, MainActivity.this.nativeAdLayout);
                            // Clearing first keeps a single AdOptionsView at index 0 in the
                            // choices container.
                            adChoicesContainer.removeAllViews();
                            adChoicesContainer.addView(adOptionsView, 0);
                            AdIconView nativeAdIcon = (AdIconView) MainActivity.this.nativeAdView.findViewById(R.id.native_ad_icon);
                            TextView nativeAdTitle = (TextView) MainActivity.this.nativeAdView.findViewById(R.id.native_ad_title);
                            MediaView nativeAdMedia = (MediaView) MainActivity.this.nativeAdView.findViewById(R.id.native_ad_media);
                            TextView nativeAdSocialContext = (TextView) MainActivity.this.nativeAdView.findViewById(R.id.native_ad_social_context);
                            TextView nativeAdBody = (TextView) MainActivity.this.nativeAdView.findViewById(R.id.native_ad_body);
                            TextView sponsoredLabel = (TextView) MainActivity.this.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                            Button nativeAdCallToAction = (Button) MainActivity.this.nativeAdView.findViewById(R.id.native_ad_call_to_action);
                            nativeAdTitle.setText(((NativeAd) ad).getAdvertiserName());
                            nativeAdBody.setText(((NativeAd) ad).getAdBodyText());
                            nativeAdSocialContext.setText(((NativeAd) ad).getAdSocialContext());
                            // With no call to action the button becomes INVISIBLE rather than
                            // GONE, so it still takes its space in the layout.
                            nativeAdCallToAction.setVisibility(((NativeAd) ad).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                            nativeAdCallToAction.setText(((NativeAd) ad).getAdCallToAction());
                            sponsoredLabel.setText(((NativeAd) ad).getSponsoredTranslation());
                            // Only the title and the call-to-action button are registered as
                            // clickable. The media and icon views are passed separately to
                            // registerViewForInteraction.
                            ArrayList<View> clickableViews = new ArrayList();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);
                            ((NativeAd) ad).registerViewForInteraction(MainActivity.this.nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                this.nativeAd.loadAd();
            }
        }
    }

    /**
     * Before building the dialog, shows an interstitial if one is ready. For "0" this happens when
     * interstitialAd.a() returns true, which leads to f(). Otherwise the Facebook interstitial
     * must be non-null, loaded and not invalidated. The dialog opens either way.
     */
    public void showChooserDialog() {
        // adType is set in onCreate with the ad helpers; a config saved later has no helper here
        if (adType != null) {
            if (adType.equals("0")) {
                GeneralAds generalAds = this.adHelper;
                if (generalAds.interstitialAd.a()) {
                    generalAds.interstitialAd.f();
                }
            } else {
                FbInterstitialOnlyAds interstitialOnlyAds = this.interstitialManager;
                boolean canShow = false;
                if (interstitialOnlyAds.interstitialAd != null && interstitialOnlyAds.interstitialAd.isAdLoaded() && !interstitialOnlyAds.interstitialAd.isAdInvalidated()) {
                    canShow = true;
                }
                if (canShow) {
                    interstitialOnlyAds.interstitialAd.show();
                    // The listener is attached after show() and receives the helper instance
                    // itself.
                    interstitialOnlyAds.interstitialAd.setAdListener(new FbInterstitialOnlyAdListener(interstitialOnlyAds));
                }
            }
        }
        this.chooserDialog = new Dialog(this);
        this.chooserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.chooserDialog.setContentView(R.layout.mtrl_choose_dialog);
        // Not cancelable, so back and outside taps do not close it; each of the three buttons
        // dismisses it instead.
        this.chooserDialog.setCancelable(false);
        this.chooserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView cameraButton = this.chooserDialog.findViewById(R.id.camare);
        ImageView galleryButton = this.chooserDialog.findViewById(R.id.media);
        TextView cancelButton = this.chooserDialog.findViewById(R.id.ren_cancel);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any camera, front or back, is enough. Without one only a toast is shown, and the
                // dialog closes either way.
                if (MainActivity.this.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                    Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The capture is directed to MyFileContentProvider.CONTENT_URI under request
                    // code 457. onActivityResult then looks for newImage.jpg in getFilesDir()
                    // rather than reading the returned Intent.
                    takePictureIntent.putExtra("output", MyFileContentProvider.CONTENT_URI);
                    MainActivity.this.startActivityForResult(takePictureIntent, 457);
                } else {
                    Toast.makeText(MainActivity.this.getBaseContext(), "Camera is not available", Toast.LENGTH_LONG).show();
                }
                MainActivity.this.chooserDialog.dismiss();
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.INTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                MainActivity.this.startActivityForResult(photoPickerIntent, 456);
                MainActivity.this.chooserDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.chooserDialog.dismiss();
            }
        });
        this.chooserDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 456, the picked URI is decoded at full size into capturedBitmap. An IOException
        // shows a toast and the user stays on this screen.
        if (resultCode == RESULT_OK && requestCode == 456) {
            try {
                new ByteArrayOutputStream();
                capturedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());   //convert URI into original bitmap
                startActivity(new Intent(this, CropImgActivity.class));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getBaseContext(), "Error while opening image", Toast.LENGTH_LONG).show();
            }
        }

        // For 457, the only check before decoding and starting CropImgActivity is whether the file
        // exists.
        if (resultCode == RESULT_OK && requestCode == 457) {
            File file = new File(getFilesDir(), "newImage.jpg");
            if (file.exists()) {
                capturedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                startActivity(new Intent(this, CropImgActivity.class));
            } else {
                Toast.makeText(getBaseContext(), "Error while capturing image", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // The menu's creation item goes through the permission request on every API level, unlike
        // the creation button, which skips it below M.
        if (id == R.id.nav_creation) {
            requestStoragePermissionThen("2");
            return true;
        }
        if (id == R.id.nav_more) {
            startActivity(new Intent(this, More_App.class));
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the activities beneath it in the task that share
        // its affinity, so back leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks for both storage permissions through Dexter and acts only when all are granted; any
     * denial returns silently. "1" opens the chooser dialog, "2" opens MyAlbumActivity, and any
     * other value does nothing.
     */
    public void requestStoragePermissionThen(final String choice) {
        Dexter.withActivity(this)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (!report.areAllPermissionsGranted()) {
                            return;
                        }
                        if (choice.equals("1")) {
                            MainActivity.this.showChooserDialog();
                        } else if (choice.equals("2")) {
                            MainActivity.this.startActivity(new Intent(getApplicationContext(), MyAlbumActivity.class));
                        } else {
                            choice.equals("3");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system prompt show again, with no custom
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
}
