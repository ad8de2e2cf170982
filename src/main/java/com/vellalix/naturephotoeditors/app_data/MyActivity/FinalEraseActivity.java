/*
 * Runs the erase screen: a tab bar switches one EditorView between numbered modes, slides the
 * matching seek-bar panel in, and turns layout panning on only for the zoom tab. Seek bars report
 * to listeners built around this activity. Editor setup runs in a task posted to mainLayout after
 * onCreate. Save places the editor's final bitmap in the static BitmapHolder.bitmap for
 * nature_EditActivity, and back clears it. Which ad holder exists follows the stored adType, and
 * showAd reads that same setting to choose which one to show.
 */
package com.vellalix.naturephotoeditors.app_data.MyActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.FinalEraseAds;
import app.ads.FinalEraseFbAdListener;
import app.ads.FinalEraseFbAds;
import app.click.FinalEraseInitTask;
import app.click.FinalEraseOffsetListener;
import app.click.FinalEraseRadiusListener;
import app.click.FinalEraseThresholdListener;
import app.config.AdConfig;
import core.photo.editor.ui.view.EditorView;
import app.splash.BitmapHolder;
import app.photo.editor.ui.touch.StickerTouchListener;

import com.facebook.ads.InterstitialAd;
import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;

import java.util.ArrayList;

public class FinalEraseActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout mainLayout;
    public FrameLayout bootLayer;

    public ImageView backButton;
    public LinearLayout offsetSeekLayout;
    public SeekBar offsetSeekBar, offsetSeekBar1;
    /**
     * The editor every tab drives through setMODE, setEraseEnabled, its offset, undo and redo;
     * overlayView is made visible only by the restore tab and hidden by every other tab.
     */
    public EditorView drawView;
    public LinearLayout thresholdSeekLayout;
    public SeekBar thresholdSeekBar, radiusSeekBar;

    public ImageView transBgButton, whiteBgButton, blackBgButton;
    public LinearLayout rootView;
    public LinearLayout bgButtonsLayout;
    public EditorView overlayView;

    /**
     * At most one of bannerAd and interstitialAd is created in onCreate: bannerAd when the first
     * stored config's adType is "0", interstitialAd otherwise, and neither when no config is
     * stored.
     */
    public FinalEraseAds bannerAd;
    public FinalEraseFbAds interstitialAd;
    public String adType;

    public LinearLayout manualButton, autoButton, backgroundButton, restoreButton;
    public LinearLayout zoomButton;
    public TextView restoreText, manualText, autoText, bgText, zoomText;
    public ImageView saveButton, undoButton, redoButton;


    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Built fresh on each click: it moves a panel from 200 px below into place, and the tabs
        // that run it set fill-after so the panel stays at its end position.
        TranslateAnimation animation1 = new TranslateAnimation(0, 0, 200, 0);
        // every button except save may show an interstitial first
        if (view.getId() != R.id.iv_save) {
            showAd();
        }
        // Each tab case starts with hideOptions and resetTabColors, so only the panel and label it
        // turns on are left visible or highlighted.
        switch (view.getId()) {
            case R.id.iv_Back:
                hideOptions();
                overlayView.setVisibility(View.GONE);
                finish();
                break;
            case R.id.iv_save:
                hideOptions();
                bgButtonsLayout.setVisibility(View.GONE);
                BitmapHolder.bitmap = drawView.getFinalBitmap();
                overlayView.setVisibility(View.GONE);
                finish();
                startActivity(new Intent(getApplicationContext(), nature_EditActivity.class));
                break;
            case R.id.iv_Restore:
                hideOptions();
                resetTabColors();
                restoreText.setTextColor(getResources().getColor(R.color.selected));
                bgButtonsLayout.setVisibility(View.GONE);
                overlayView.setVisibility(View.VISIBLE);
                // The seek bar cannot go below zero, so the editor offset is shown shifted by 300;
                // an offset of -50 shows as progress 250 and an offset of 0 as 300.
                offsetSeekBar.setProgress(drawView.getOffset() + 300);
                offsetSeekLayout.setVisibility(View.VISIBLE);
                animation1.setDuration(500);
                animation1.setFillAfter(true);
                bootLayer.startAnimation(animation1);
                drawView.setEraseEnabled(true);
                // With no layout touch listener, touches are left to drawView for editing rather
                // than being taken by the panning listener the zoom tab installs.
                mainLayout.setOnTouchListener(null);
                drawView.setMODE(4);
                drawView.invalidate();
                break;
            case R.id.iv_Zoom:
                hideOptions();
                resetTabColors();
                zoomText.setTextColor(getResources().getColor(R.color.selected));
                bgButtonsLayout.setVisibility(View.GONE);
                overlayView.setVisibility(View.GONE);
                drawView.setEraseEnabled(false);
                // The zoom tab turns erasing off and hands gestures on mainLayout to
                // StickerTouchListener; every other tab removes that listener again.
                mainLayout.setOnTouchListener(new StickerTouchListener());
                drawView.setMODE(0);
                drawView.invalidate();
                break;
            case R.id.iv_Auto:
                hideOptions();
                resetTabColors();
                autoText.setTextColor(getResources().getColor(R.color.selected));
                bgButtonsLayout.setVisibility(View.GONE);
                overlayView.setVisibility(View.GONE);
                // The auto tab's offset bar lives in the threshold panel and shares one offset
                // listener with offsetSeekBar, so both bars get the same +300 shift.
                offsetSeekBar1.setProgress(drawView.getOffset() + 300);
                thresholdSeekLayout.setVisibility(View.VISIBLE);
                animation1.setDuration(500);
                animation1.setFillAfter(true);
                bootLayer.startAnimation(animation1);
                drawView.setEraseEnabled(true);
                mainLayout.setOnTouchListener(null);
                drawView.setMODE(2);
                drawView.invalidate();
                break;
            case R.id.iv_background:
                hideOptions();
                resetTabColors();
                bgText.setTextColor(getResources().getColor(R.color.selected));
                overlayView.setVisibility(View.GONE);
                // The background tab syncs the offset bar but keeps its panel hidden, and shows
                // only the three backdrop buttons.
                offsetSeekBar.setProgress(drawView.getOffset() + 300);
                offsetSeekLayout.setVisibility(View.GONE);
                animation1.setDuration(500);
                animation1.setFillAfter(true);
                bootLayer.startAnimation(animation1);
                drawView.setEraseEnabled(false);
                mainLayout.setOnTouchListener(null);
                drawView.setMODE(0);
                drawView.invalidate();
                bgButtonsLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_Manual:
                hideOptions();
                resetTabColors();
                manualText.setTextColor(getResources().getColor(R.color.selected));
                bgButtonsLayout.setVisibility(View.GONE);
                overlayView.setVisibility(View.GONE);
                offsetSeekBar.setProgress(drawView.getOffset() + 300);
                drawView.setEraseEnabled(true);
                mainLayout.setOnTouchListener(null);
                drawView.setMODE(1);
                drawView.invalidate();
                offsetSeekLayout.setVisibility(View.VISIBLE);
                animation1.setDuration(500);
                animation1.setFillAfter(true);
                bootLayer.startAnimation(animation1);
                break;
            case R.id.iv_Redo:
                // A modal, non-cancelable dialog covers the redo. The worker thread posts the redo
                // to the UI thread, because the view must be changed there, then waits 500 ms
                // before dismissing, so the dialog stays up for at least that long.
                ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                dialog.setCancelable(false);
                new Thread(() -> {
                    try {
                        runOnUiThread(() -> drawView.redo());
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }).start();
                break;
            case R.id.iv_Undo:
                ProgressDialog dialog2 = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                dialog2.setCancelable(false);
                new Thread(() -> {
                    try {
                        runOnUiThread(() -> drawView.undo());
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog2.dismiss();
                }).start();
                break;
            // The three backdrop choices change only rootView's background drawable, not the
            // edited bitmap.
            case R.id.iv_bg_trans:
                rootView.setBackgroundResource(R.drawable.bg_trans);
                break;
            case R.id.iv_bg_white:
                rootView.setBackgroundResource(R.drawable.bg_white);
                break;
            case R.id.iv_bg_black:
                rootView.setBackgroundResource(R.drawable.bg_black);
                break;
            default:
                showAd();
                break;
        }
    }

    /**
     * Does nothing when no ad config is stored. For adType "0" it calls f() on bannerAd's
     * interstitial only when a() returns true. Otherwise it shows the interstitial only if that ad
     * is non-null, loaded and not invalidated, and then attaches FinalEraseFbAdListener to it.
     */
    public void showAd() {
        if (MyPreferencesManager.getAppLists() != null) {
            ArrayList<AdConfig> adconfiglist = MyPreferencesManager.getAppLists();
            if (adconfiglist.get(0).adType.equals("0")) {
                if (bannerAd.interstitialAd.a()) {
                    bannerAd.interstitialAd.f();
                }
            } else {
                InterstitialAd fbInterstitial = interstitialAd.interstitialAd;
                if (fbInterstitial != null && fbInterstitial.isAdLoaded() && !interstitialAd.interstitialAd.isAdInvalidated()) {
                    interstitialAd.interstitialAd.show();
                    interstitialAd.interstitialAd.setAdListener(new FinalEraseFbAdListener(interstitialAd));
                }
            }
        }
    }

    /**
     * Sets all five tab labels to white so the calling tab can then highlight its own label.
     */
    public void resetTabColors() {
        manualText.setTextColor(getResources().getColor(R.color.white));
        autoText.setTextColor(getResources().getColor(R.color.white));
        restoreText.setTextColor(getResources().getColor(R.color.white));
        bgText.setTextColor(getResources().getColor(R.color.white));
        zoomText.setTextColor(getResources().getColor(R.color.white));
    }

    public final void hideOptions() {
        offsetSeekLayout.setVisibility(View.GONE);
        thresholdSeekLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature has to come before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.armyphotosuite_activity_erase);

        if (MyPreferencesManager.getAppLists() != null) {
            ArrayList<AdConfig> adconfiglist = MyPreferencesManager.getAppLists();
            adType = adconfiglist.get(0).adType;
            if (adType.equals("0")) {
                bannerAd = new FinalEraseAds(this);
            } else {
                interstitialAd = new FinalEraseFbAds(this);
            }
        }

        backButton = findViewById(R.id.iv_Back);
        saveButton = findViewById(R.id.iv_save);
        zoomButton = findViewById(R.id.iv_Zoom);
        restoreButton = findViewById(R.id.iv_Restore);
        autoButton = findViewById(R.id.iv_Auto);
        backgroundButton = findViewById(R.id.iv_background);
        manualButton = findViewById(R.id.iv_Manual);
        redoButton = findViewById(R.id.iv_Redo);
        undoButton = findViewById(R.id.iv_Undo);
        manualText = findViewById(R.id.tt_manual);
        autoText = findViewById(R.id.ttauto);
        restoreText = findViewById(R.id.ttrestore);
        bgText = findViewById(R.id.ttbg);
        zoomText = findViewById(R.id.ttzoom);
        rootView = findViewById(R.id.rootview);
        bgButtonsLayout = findViewById(R.id.lyt_bg_buttons);
        offsetSeekLayout = findViewById(R.id.lay_offset_seek);
        radiusSeekBar = findViewById(R.id.radius_seekbar);
        offsetSeekBar = findViewById(R.id.offset_seekbar);
        thresholdSeekLayout = findViewById(R.id.lay_threshold_seek);
        thresholdSeekBar = findViewById(R.id.threshold_seekbar);

        offsetSeekBar1 = findViewById(R.id.offset_seekbar1);
        transBgButton = findViewById(R.id.iv_bg_trans);
        whiteBgButton = findViewById(R.id.iv_bg_white);
        blackBgButton = findViewById(R.id.iv_bg_black);

        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        manualButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        transBgButton.setOnClickListener(this);
        whiteBgButton.setOnClickListener(this);
        blackBgButton.setOnClickListener(this);

        // A single listener instance serves both offset bars, so a change from either bar is
        // handled the same way.
        FinalEraseOffsetListener offsetListener = new FinalEraseOffsetListener(this);
        offsetSeekBar1.setOnSeekBarChangeListener(offsetListener);
        offsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        radiusSeekBar.setOnSeekBarChangeListener(new FinalEraseRadiusListener(this));
        thresholdSeekBar.setOnSeekBarChangeListener(new FinalEraseThresholdListener(this));
        bootLayer = findViewById(R.id.bootmlayer);
        mainLayout = findViewById(R.id.main_rel);
        // post queues the editor setup on the UI thread's message queue, so it runs only after
        // onCreate returns and mainLayout is attached.
        mainLayout.post(new FinalEraseInitTask(this));
    }

    @Override
    public void onBackPressed() {
        // The static bitmap is cleared on back, so a later screen that reads BitmapHolder does not
        // pick up this session's image.
        getOnBackPressedDispatcher().onBackPressed();
        BitmapHolder.bitmap = null;
    }
}
