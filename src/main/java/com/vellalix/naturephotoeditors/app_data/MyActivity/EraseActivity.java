/*
 * Runs the erase screen. It loads ads according to stored settings, then wires the toolbar buttons
 * and seek bars to an EditorView, switching it between modes: 0 for zoom and background, 1 for
 * manual, 2 for auto and 4 for restore. onCreate finds every view, registers this activity as the
 * shared click listener and attaches the seek bar listeners. It then posts EraseInitTask onto
 * mainRelativeLayout's queue so that task runs later on the UI thread. Saving places the final
 * bitmap in the static BitmapHolder and opens nature_EditActivity.
 */
package com.vellalix.naturephotoeditors.app_data.MyActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.EraseAds;
import app.ads.FbAdUnitIds;
import app.splash.BitmapHolder;
import app.click.EraseInitTask;
import app.click.EraseOffsetListener;
import app.click.EraseRadiusListener;
import app.click.EraseThresholdListener;
import app.photo.editor.ui.touch.StickerTouchListener;
import core.photo.editor.ui.view.EditorView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;

public class EraseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the adType of the first stored app list entry, and stays null when no ad config is
     * stored.
     */
    public String adStatus;

    public TextView bgTextView;
    public TextView manualTextView;
    public TextView restoreTextView;
    public FrameLayout bootLayer;
    public ImageView blackBgButton;
    public LinearLayout bgButton;
    public LinearLayout bgButtonsLayout;
    public LinearLayout manualButton;
    public LinearLayout autoButton;
    public TextView autoTextView;
    public EditorView editorView;
    public ImageView redoButton;
    public ImageView undoButton;
    public ImageView backButton;
    public LinearLayout zoomButton;
    public LinearLayout rootLayout;
    public LinearLayout offsetSeekLayout;
    public LinearLayout restoreButton;

    /**
     * Shown inside offsetSeekLayout for manual and restore. Its progress is the editor offset plus
     * 300, so progress 300 means offset 0 and progress 250 means offset -50.
     */
    public SeekBar offsetSeekBar;
    /**
     * Set by the auto tool with the same plus-300 mapping, and shares one EraseOffsetListener
     * instance with offsetSeekBar.
     */
    public SeekBar offsetSeekBar1;
    public SeekBar radiusSeekBar;
    public SeekBar thresholdSeekBar;
    public LinearLayout thresholdSeekLayout;

    public ImageView saveButton;
    public ImageView transparentBgButton;

    public ImageView whiteBgButton;
    public TextView zoomTextView;
    public RelativeLayout mainRelativeLayout;
    /**
     * Made visible only by the restore tool; the other tool buttons, back and save hide it.
     */
    public EditorView overlayView;


    @Override
    public void onBackPressed() {
        ActivityCleaner.clean();
        BitmapHolder.bitmap = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the ad container and all findViewById lookups below,
        // or they would return null.
        setContentView(R.layout.armyphotosuite_activity_erase);

        // When no ad config is stored, no ad code runs at all; otherwise the first entry's
        // adType is read, and a null adType there would throw.
        if (MyPreferencesManager.getAppLists() != null) {
            // An adType of "0" selects EraseAds; any other loads Audience Network banner and interstitial ads
            adStatus = MyPreferencesManager.getAppLists().get(0).adType;
            if (adStatus.equals("0")) {
                new EraseAds(EraseActivity.this);
            } else {
                AudienceNetworkAds.initialize(this);
                // A 50dp-high banner is added to main_banner_container4 before loadAd, so it fills
                // that container once the ad arrives.
                AdView adView = new AdView(this, FbAdUnitIds.fbBannerId, AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.main_banner_container4);
                adContainer.addView(adView);
                adView.loadAd();

                InterstitialAd interstitialAd = new InterstitialAd(this, FbAdUnitIds.fbInterstitialId);
                interstitialAd.loadAd();

            }
        }


        backButton = findViewById(R.id.iv_Back);
        saveButton = findViewById(R.id.iv_save);
        zoomButton = findViewById(R.id.iv_Zoom);
        restoreButton = findViewById(R.id.iv_Restore);
        autoButton = findViewById(R.id.iv_Auto);
        bgButton = findViewById(R.id.iv_background);
        manualButton = findViewById(R.id.iv_Manual);
        redoButton = findViewById(R.id.iv_Redo);
        undoButton = findViewById(R.id.iv_Undo);
        manualTextView = findViewById(R.id.tt_manual);
        autoTextView = findViewById(R.id.ttauto);
        restoreTextView = findViewById(R.id.ttrestore);
        bgTextView = findViewById(R.id.ttbg);
        zoomTextView = findViewById(R.id.ttzoom);


        rootLayout =  findViewById(R.id.rootview);
        bgButtonsLayout = findViewById(R.id.lyt_bg_buttons);
        offsetSeekLayout =  findViewById(R.id.lay_offset_seek);
        radiusSeekBar =  findViewById(R.id.radius_seekbar);
        offsetSeekBar =  findViewById(R.id.offset_seekbar);
        thresholdSeekLayout =  findViewById(R.id.lay_threshold_seek);
        thresholdSeekBar =  findViewById(R.id.threshold_seekbar);
        offsetSeekBar1 =  findViewById(R.id.offset_seekbar1);


        transparentBgButton = findViewById(R.id.iv_bg_trans);
        whiteBgButton =  findViewById(R.id.iv_bg_white);
        blackBgButton =  findViewById(R.id.iv_bg_black);


        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        bgButton.setOnClickListener(this);
        manualButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        transparentBgButton.setOnClickListener(this);
        whiteBgButton.setOnClickListener(this);
        blackBgButton.setOnClickListener(this);


        // A single listener instance serves both offset bars, so changes from either one go
        // through the same handler.
        EraseOffsetListener offsetListener = new EraseOffsetListener(this);
        offsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        offsetSeekBar1.setOnSeekBarChangeListener(offsetListener);
        radiusSeekBar.setOnSeekBarChangeListener(new EraseRadiusListener(this));
        thresholdSeekBar.setOnSeekBarChangeListener(new EraseThresholdListener(this));

        bootLayer =  findViewById(R.id.bootmlayer);
        mainRelativeLayout =  findViewById(R.id.main_rel);

        // Posting defers EraseInitTask until the view's message queue processes it, after the
        // current onCreate pass has finished.
        mainRelativeLayout.post(new EraseInitTask(this));
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Slides a view up from 200 pixels below into place. It is built on every click, but only
        // the auto, manual, restore and background cases start it on bootLayer.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
        // Cases ending in break fall through to the final editorView.invalidate(); cases ending in
        // return skip it, and some of them invalidate on their own.
        switch (v.getId()) {
            case R.id.iv_Auto:
                hideSeekLayouts();
                resetTextColors();
                autoTextView.setTextColor(getResources().getColor(R.color.selected));
                bgButtonsLayout.setVisibility(View.GONE);
                overlayView.setVisibility(View.GONE);
                // Auto mode uses offsetSeekBar1 together with the threshold layout, and keeps the
                // same offset-plus-300 mapping as the manual bar.
                offsetSeekBar1.setProgress(editorView.getOffset() + 300);
                thresholdSeekLayout.setVisibility(View.VISIBLE);
                animation.setDuration(500);
                animation.setFillAfter(true);
                bootLayer.startAnimation(animation);
                editorView.setEraseEnabled(true);
                // Clearing the touch listener removes any StickerTouchListener the zoom tool
                // attached, so pan and zoom gestures stop once an erase tool is chosen.
                mainRelativeLayout.setOnTouchListener(null);
                editorView.setMODE(2);
                break;
            case R.id.iv_Back:
                hideSeekLayouts();
                overlayView.setVisibility(View.GONE);
                finish();
                return;
            case R.id.iv_Manual:
                hideSeekLayouts();
                resetTextColors();
                manualTextView.setTextColor(getResources().getColor(R.color.selected));
                bgButtonsLayout.setVisibility(View.GONE);
                overlayView.setVisibility(View.GONE);
                offsetSeekBar.setProgress(editorView.getOffset() + 300);
                editorView.setEraseEnabled(true);
                mainRelativeLayout.setOnTouchListener(null);
                editorView.setMODE(1);
                editorView.invalidate();
                offsetSeekLayout.setVisibility(View.VISIBLE);
                animation.setDuration(500);
                animation.setFillAfter(true);
                bootLayer.startAnimation(animation);
                return;
            case R.id.iv_Redo:
                // Redo runs on the UI thread while a progress dialog is shown for a short moment
                final ProgressDialog dialog2 = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                dialog2.setCancelable(false);
                // The worker thread only waits; redo itself is posted back to the UI thread,
                // because the editor view must be changed there.
                Thread t2 = new Thread(new Runnable() {
                    public void run() {
                        try {
                            EraseActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    editorView.redo();
                                }
                            });
                            // Holds the dialog on screen for about 500 ms however fast redo ends.
                            // If the sleep is interrupted, the catch swallows it and the dismiss
                            // still runs.
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Dialog.dismiss may be called from this worker thread, because Android
                        // posts the dismissal to the dialog's own handler.
                        dialog2.dismiss();
                    }
                });
                t2.start();
                return;
            case R.id.iv_Restore:
                hideSeekLayouts();
                resetTextColors();
                restoreTextView.setTextColor(getResources().getColor(R.color.selected));
                bgButtonsLayout.setVisibility(View.GONE);
                // Restore is the only tool that shows overlayView, and it puts the editor in mode
                // 4 with erasing enabled.
                overlayView.setVisibility(View.VISIBLE);
                offsetSeekBar.setProgress(editorView.getOffset() + 300);
                offsetSeekLayout.setVisibility(View.VISIBLE);
                animation.setDuration(500);
                animation.setFillAfter(true);
                bootLayer.startAnimation(animation);
                editorView.setEraseEnabled(true);
                mainRelativeLayout.setOnTouchListener(null);
                editorView.setMODE(4);
                break;
            case R.id.iv_Undo:
                // Undo runs on the UI thread while a progress dialog is shown for a short moment
                final ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                dialog.setCancelable(false);
                // Works like redo: undo is posted to the UI thread, then a 500 ms pause passes
                // before the dialog is dismissed.
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        try {
                            EraseActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    editorView.undo();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
                t.start();
                return;
            case R.id.iv_Zoom:
                hideSeekLayouts();
                resetTextColors();
                zoomTextView.setTextColor(getResources().getColor(R.color.selected));
                bgButtonsLayout.setVisibility(View.GONE);
                overlayView.setVisibility(View.GONE);
                // Zoom turns erasing off and hands gestures on mainRelativeLayout to a new
                // StickerTouchListener. No seek layout or slide animation is shown.
                editorView.setEraseEnabled(false);
                mainRelativeLayout.setOnTouchListener(new StickerTouchListener());
                editorView.setMODE(0);
                break;
            // The three background buttons only swap rootLayout's drawable. They leave the tool
            // mode, label colours and seek bars unchanged and skip the final invalidate.
            case R.id.iv_bg_black:
                rootLayout.setBackgroundResource(R.drawable.bg_black);
                return;
            case R.id.iv_bg_trans:
                rootLayout.setBackgroundResource(R.drawable.bg_trans);
                return;
            case R.id.iv_bg_white:
                rootLayout.setBackgroundResource(R.drawable.bg_white);
                return;
            case R.id.iv_background:
                hideSeekLayouts();
                resetTextColors();
                bgTextView.setTextColor(getResources().getColor(R.color.selected));
                overlayView.setVisibility(View.GONE);
                // The offset bar is resynced with the editor here even though its layout is hidden
                // on the next line.
                offsetSeekBar.setProgress(editorView.getOffset() + 300);
                offsetSeekLayout.setVisibility(View.GONE);
                animation.setDuration(500);
                animation.setFillAfter(true);
                bootLayer.startAnimation(animation);
                editorView.setEraseEnabled(false);
                mainRelativeLayout.setOnTouchListener(null);
                editorView.setMODE(0);
                editorView.invalidate();
                // The background colour row is shown last; every other tool and save hide it
                // again.
                bgButtonsLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.iv_save:
                hideSeekLayouts();
                bgButtonsLayout.setVisibility(View.GONE);
                // The bitmap is taken from the editor before finish(). nature_EditActivity reads
                // the image through the static BitmapHolder rather than through the Intent.
                BitmapHolder.bitmap = editorView.getFinalBitmap();
                overlayView.setVisibility(View.GONE);
                // finish() only schedules this activity's teardown, so the startActivity call
                // after it still launches the editor screen.
                finish();
                startActivity(new Intent(getApplicationContext(), nature_EditActivity.class));
                return;

            default:
                return;
        }
        // Reached only by the auto, restore and zoom cases, so the editor redraws with its new
        // mode.
        editorView.invalidate();
    }

    @SuppressLint("WrongConstant")
    public final void hideSeekLayouts() {
        offsetSeekLayout.setVisibility(View.GONE);
        thresholdSeekLayout.setVisibility(View.GONE);
    }

    /**
     * All five tool labels go back to white before the chosen one is turned to the selected
     * colour. Back, save, undo, redo and the background colour buttons leave the labels as they
     * are.
     */
    public void resetTextColors() {
        manualTextView.setTextColor(getResources().getColor(R.color.white));
        autoTextView.setTextColor(getResources().getColor(R.color.white));
        restoreTextView.setTextColor(getResources().getColor(R.color.white));
        bgTextView.setTextColor(getResources().getColor(R.color.white));
        zoomTextView.setTextColor(getResources().getColor(R.color.white));
    }
}
