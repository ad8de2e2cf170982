/*
 * Runs the editing screen where a cut-out picture from BitmapHolder sits in a frame layout over a
 * background preview. The user can dress it with asset backgrounds, grid stickers, text stickers
 * from TextActivity and colour filters. onCreate wires every view, fills the background, sticker
 * and filter lists and picks an ad manager. onClick then switches panels, and onActivityResult
 * feeds picked, cropped or typed images back in. Saving draws the whole frame layout to a bitmap,
 * trims it to its non-transparent bounds, writes a PNG and opens EditActivity, and results are
 * exposed through static fields such as croppedBitmap and instance.
 */
package com.vellalix.naturephotoeditors.app_data.MyActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NatureEditAds;
import app.ads.NatureEditFbAdListener;
import app.ads.NatureEditFbAds;
import app.photo.editor.effect.cache.FilterCache;
import app.photo.editor.effect.cache.FilterItem;
import app.photo.editor.effect.filters.op.BlendOperation;
import app.photo.editor.effect.filters.op.SaturationOperation;
import app.splash.BitmapHolder;
import app.ui.base.Marker;
import app.click.DismissClickListener;
import app.click.EditConfirmClickListener;
import app.click.StickerItemClickListener;
import app.config.AdConfig;
import app.photo.editor.ui.erase.EraseBitmapUtil;
import app.ui.filter.FilterAdapter;
import app.photo.editor.ui.grid.BackgroundAdapter;
import app.photo.editor.ui.grid.StickerGridAdapter;
import app.photo.editor.ui.state.EditStateCallback;
import app.ui.sticker.DrawableSticker;
import app.ui.sticker.StickerPostRunnable;
import app.photo.editor.ui.touch.StickerTouchListener;
import app.photo.editor.ui.view.StickerView2;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;
import com.vellalix.naturephotoeditors.app_data.mystickeredit.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;

/**
 * Acts as the click listener for the toolbar buttons registered in onCreate, so all of them funnel
 * into onClick, which branches on the view id.
 */
public class nature_EditActivity extends AppCompatActivity implements Marker, View.OnClickListener {
    /**
     * Trimmed result of the last save, or null when the drawn frame had no visible pixel; it is
     * written only by the save branch of onClick.
     */
    public static Bitmap croppedBitmap = null;
    /**
     * Assigned the running activity early in onCreate and never cleared in this class, so it keeps
     * pointing at the last created screen.
     */
    public static nature_EditActivity instance = null;
    /**
     * URI from the latest successful activity result. It is overwritten by every successful
     * result, with null when that result carries no URI.
     */
    public static Uri selectedImageUri = null;
    /**
     * Bitmap decoded from the latest result URI and shown in bgPreview; it keeps its previous
     * value when decoding throws.
     */
    public static Bitmap selectedBitmap = null;
    public ImageView bgPreview;
    /**
     * Sticker that resetEdit and clearEditState take out of edit mode. The delete button sets it
     * to null, after which both calls skip it.
     */
    public StickerView2 activeSticker;
    /**
     * Asset-relative paths, one per file in the assets bg folder, each prefixed with bg/ and
     * handed to BackgroundAdapter.
     */
    public ArrayList<String> bgAssetPaths;
    public RecyclerView bgListView;
    public ImageView backButton;
    /**
     * Counts background-panel openings that already showed an ad. Only the step from 0 to 1
     * matters, because the ad is shown only while it is still 0.
     */
    public int bgInitCount;
    public ImageView bgImageView;
    public ImageView bgImageView2;
    public LinearLayout bgLayout;
    public ImageView bgButton;
    public LinearLayout bottomLayout;
    public ImageView deleteButton;
    public ImageView closeBgButton;
    public ImageView effectButton;
    public LinearLayout instaFilterLayout;
    public ImageView flipButton;
    public FrameLayout frameLayout;
    public ImageView frameButton;
    public ImageView frameOverlay;
    public ImageView imageView1;
    public ImageView imageView2;
    /**
     * These two flags pick the crop request a picked image starts: 6 when the first is set, 7 for
     * the second; the first wins when both are set.
     */
    public boolean isPickingFirst = false;
    public boolean isPickingSecond = false;
    public NatureEditAds adManager;
    public FrameLayout mainFrameLayout;
    public NatureEditFbAds interstitialAdManager;
    /**
     * Ad network flag read from the first AdConfig: "0" selects NatureEditAds and any other value
     * NatureEditFbAds. It stays null when no config list exists.
     */
    public String adType;
    /**
     * Filter entries shown by the filter strip, filled from FilterCache.thumbs by setInstaEffect.
     */
    public ArrayList<FilterItem> instaEffects;
    public RecyclerView instaFilterList;
    /**
     * Assigned an EditStateHelper in the constructor. onClick casts it back to that class, so
     * storing any other EditStateCallback here would make those casts throw ClassCastException.
     */
    public EditStateCallback editCallback;
    public ArrayList<View> views = new ArrayList();
    public ImageView saveButton;
    public Dialog stickerDialog;
    public StickerGridAdapter stickerAdapter;
    /**
     * Drawable ids shown in the sticker dialog grid, in insertion order.
     */
    public ArrayList<Integer> stickerResIds = new ArrayList();
    public ImageView stickerButton;
    public StickerView stickerView;
    public LinearLayout toolbarLayout;
    public int selectedPosition = 0;

    /**
     * Takes both the active sticker and the text-sticker view out of edit mode. Each is
     * null-checked, so the call does nothing for a view not yet found or a sticker already cleared
     * by delete.
     */
    public void clearEditState() {
        StickerView2 sticker = this.activeSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
        StickerView stickerView = this.stickerView;
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
    }

    /**
     * Inner helper that clears edit mode on activeSticker alone, unlike clearEditState, which also
     * covers the sticker view. It reads the field through its activity reference on each call, so
     * it sees later changes such as delete setting it to null.
     */
    public class EditStateHelper implements EditStateCallback {
        public final nature_EditActivity activity;

        public EditStateHelper(nature_EditActivity editActivity) {
            this.activity = editActivity;
        }

        public void resetEdit() {
            StickerView2 sticker = activity.activeSticker;
            if (sticker != null) {
                sticker.setInEdit(false);
            }
        }
    }

    /**
     * Filter strip listener; FilterClickListener reads the activity from it to show the filtered
     * cut-out.
     */
    public static class FilterListener implements FilterAdapter.SelectionListener {
        public final nature_EditActivity activity;

        public FilterListener(nature_EditActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Handles three kinds of result: a picked gallery image that leads on to CropImgActivity, a
     * text sticker from TextActivity under request 777, and any result URI, which becomes the new
     * background preview. The first two need RESULT_OK; the last only needs a non-null Intent with
     * data, so a crop result carrying a URI also replaces the preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e("----reeee", requestCode + "::" + resultCode);
        // The pick, crop and text-sticker branches only run for a
        // successful result.
        if (resultCode == RESULT_OK) {
            // Stored in the static field before either crop request is started.
            selectedImageUri = intent.getData();
            if (this.isPickingFirst) {
                try {
                    // The decoded bitmap is discarded. If opening or decoding the URI throws,
                    // control jumps to the catch and request 6 is never started.
                    MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    Log.e("---uri", "" + selectedImageUri);
                    startActivityForResult(new Intent(this, CropImgActivity.class), 6);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if (this.isPickingSecond) {
                try {
                    MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    // Same pattern as the first branch: a failed decode skips request 7.
                    startActivityForResult(new Intent(this, CropImgActivity.class), 7);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // Checked apart from the pick flags, so a text result adds its sticker even when a
            // pick flag is still set; in that case a crop request is started as well.
            if (requestCode == 777) {
                StickerView stickerView = this.stickerView;
                // Reads the static TextActivity.croppedBitmap at the moment the result arrives, so
                // whatever it holds then becomes the sticker's drawable.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), TextActivity.croppedBitmap);
                DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable);
                // Add directly once laid out, otherwise defer until the view is ready
                if (ViewCompat.isLaidOut(stickerView)) {
                    stickerView.addSticker(drawableSticker, 1);
                } else {
                    stickerView.post(new StickerPostRunnable(stickerView, drawableSticker, 1));
                }
                // Runs straight after the add or the post, so edit mode is switched on before a
                // deferred add has run.
                this.stickerView.setInEdit(true);
            }
        }
        // This runs for every result that carries a picture URI, whatever the request or result
        // code, and replaces the background preview with that image. A result without one (the
        // text screen's, or a cancelled one with no Intent) is passed over.
        if (intent != null && intent.getData() != null) {
            try {
                // Replaces the previous selectedBitmap. On IOException the old bitmap and the
                // preview stay as they were.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData());
                this.bgPreview.setImageBitmap(selectedBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does not call super, so pressing back runs only ActivityCleaner.clean and skips the default
     * finish here, unlike the back icon in onClick, which also calls finish.
     */
    @Override
    public void onBackPressed() {
        ActivityCleaner.clean();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        int id = view.getId();
        // Set only by the effect and close-background branches; the single setVisibility at the
        // end acts on it.
        LinearLayout panelToHide;
        if (id == R.id.bgbtn) {
            ((EditStateHelper) this.editCallback).resetEdit();
            // Only this branch and the effect branch show the toolbar; the sticker and save
            // branches hide it.
            this.toolbarLayout.setVisibility(View.VISIBLE);
            this.bgLayout.setVisibility(View.VISIBLE);
            // Dismissing a dialog that is not showing does nothing, so the branch does not check
            // first.
            this.stickerDialog.dismiss();
            this.instaFilterLayout.setVisibility(View.GONE);
            this.bgListView.setVisibility(View.VISIBLE);
            // Only the first opening shows an interstitial. Example: on tap 1 the counter is 0, so
            // the ad is shown and the counter becomes 1; on tap 2 the counter is 1 and the branch
            // returns at once.
            if (this.bgInitCount == 0) {
                showInterstitialAd();
                this.bgInitCount++;
                return;
            }
            return;
        } else if (id == R.id.sticker) {
            ((EditStateHelper) this.editCallback).resetEdit();
            this.toolbarLayout.setVisibility(View.GONE);
            this.bgLayout.setVisibility(View.GONE);
            this.instaFilterLayout.setVisibility(View.GONE);
            this.bgListView.setVisibility(View.GONE);
            // The sticker branch hides the toolbar and every panel, leaving only the dialog on
            // screen.
            this.stickerDialog.show();
            return;
        } else if (id == R.id.effect) {
            // Unlike the background button, the effect button asks for an interstitial on every
            // tap, before toggling.
            showInterstitialAd();
            // Works as a toggle. An open filter panel is hidden at the end of the method; a closed
            // one is opened together with the toolbar while the other panels close.
            if (this.instaFilterLayout.getVisibility() == View.VISIBLE) {
                panelToHide = this.instaFilterLayout;
            } else {
                ((EditStateHelper) this.editCallback).resetEdit();
                this.toolbarLayout.setVisibility(View.VISIBLE);
                this.bgLayout.setVisibility(View.GONE);
                this.stickerDialog.dismiss();
                this.bgListView.setVisibility(View.GONE);
                this.instaFilterLayout.setVisibility(View.VISIBLE);
                return;
            }
        } else if (id == R.id.ic_back) {
            ((EditStateHelper) this.editCallback).resetEdit();
            // The back icon both cleans up and finishes, whereas onBackPressed only cleans up.
            ActivityCleaner.clean();
            finish();
            return;
        } else if (id == R.id.btn_save) {
            ((EditStateHelper) this.editCallback).resetEdit();
            // Edit mode is cleared on both stickers before the frame is drawn, so the captured
            // bitmap shows them in their non-edit state.
            this.toolbarLayout.setVisibility(View.GONE);
            clearEditState();
            int width = this.mainFrameLayout.getWidth();
            int height = this.mainFrameLayout.getHeight();
            // createBitmap requires a positive width and height, so this branch works only once
            // the frame layout has been measured.
            Bitmap viewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.mainFrameLayout.draw(new Canvas(viewBitmap));
            // Bounding box of all pixels that are not fully transparent
            int left = viewBitmap.getWidth();
            int top = viewBitmap.getHeight();
            int right = -1;
            int bottom = -1;
            // Left and top start past the far edge and right and bottom at -1, so the first
            // visible pixel sets all four. Example: in a 4 by 3 bitmap whose only visible pixels
            // are at (1,0) and (2,2), the scan ends with left 1, right 2, top 0 and bottom 2.
            for (int y = 0; y < viewBitmap.getHeight(); y++) {
                for (int x = 0; x < viewBitmap.getWidth(); x++) {
                    // The & 255 mask is needed because >> keeps the sign. A half-transparent red
                    // 0x80FF0000 shifts to 0xFFFFFF80, and masking leaves alpha 128, which counts
                    // as visible; alpha 0 does not.
                    if ((viewBitmap.getPixel(x, y) >> 24 & 255) > 0) {
                        if (x < left) {
                            left = x;
                        }
                        if (x > right) {
                            right = x;
                        }
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                    }
                }
            }
            Bitmap bitmap = null;
            // The bounds are inclusive, hence the +1: in the example above the crop is 2 pixels
            // wide and 3 high. When nothing was visible, right stays -1, below left, and bitmap
            // stays null.
            if (!(right < left || bottom < top)) {
                bitmap = Bitmap.createBitmap(viewBitmap, left, top, (right - left) + 1, (bottom - top) + 1);
            }
            // Published through the static field whether or not a crop was made, so readers can
            // find null here.
            croppedBitmap = bitmap;
            Log.v("TAG", "saveImageInCache is called");
            // The target folder sits directly under external storage; mkdirs returns false without
            // change when it already exists.
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            String absolutePath = externalStorageDirectory.getAbsolutePath();
            StringBuilder sb = new StringBuilder();
            sb.append(absolutePath);
            sb.append("/naturephoto");
            File file = new File(sb.toString());
            file.mkdirs();
            // The name is a timestamp to the second: eight date digits, an underscore, six time
            // digits and .png. Two saves within the same second get the same name, and the second
            // write replaces the first file.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            File imageFile = new File(file, fileName);
            imageFile.renameTo(imageFile);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("file://");
            stringBuilder.append(externalStorageDirectory.getAbsolutePath());
            stringBuilder.append("/");
            stringBuilder.append("naturephoto");
            stringBuilder.append("/");
            stringBuilder.append(fileName);
            String cacheUri = stringBuilder.toString();
            externalStorageDirectory.getAbsolutePath();
            Log.d("cache uri=", cacheUri);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality value 100 has no effect. When bitmap is null
                // this call throws NullPointerException, the catch prints it, nothing is written,
                // and EditActivity still opens.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // Asks the media scanner to index the new file so gallery apps can list it. It is
                // sent only after the stream has been closed without error.
                getApplicationContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imageFile)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Starts whatever the outcome of the try, without finishing this activity.
            startActivity(new Intent(this, EditActivity.class));
            return;
        } else if (id == R.id.btn_delete) {
            ((EditStateHelper) this.editCallback).resetEdit();
            // Drops the reference after resetEdit has used it and hides the text-sticker view, so
            // the stickers it holds vanish from the screen.
            this.activeSticker = null;
            this.stickerView.setVisibility(View.GONE);
            return;
        } else if (id == R.id.btn_text) {
            // Request 777 is the code onActivityResult matches to add the text sticker.
            startActivityForResult(new Intent(this, TextActivity.class), 777);
            return;
        } else if (id != R.id.iv_closebg) {
            return;
        } else {
            ((EditStateHelper) this.editCallback).resetEdit();
            panelToHide = this.bgLayout;
        }
        panelToHide.setVisibility(View.GONE);
    }

    /**
     * Order matters here. The layout is set before any findViewById, bgPreview exists before it
     * gets its white backing and click listener, and the native library is loaded before
     * setInstaEffect runs the filter groups on thumbnails.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.armyphotosuite_activity_edit);
        this.bgImageView2 = (ImageView) findViewById(R.id.bgimageview2);
        instance = this;
        this.frameOverlay = (ImageView) findViewById(R.id.img_frame);
        this.imageView1 = (ImageView) findViewById(R.id.img1);
        this.imageView2 = (ImageView) findViewById(R.id.img2);
        this.imageView1.setOnTouchListener(new StickerTouchListener());
        this.imageView2.setOnTouchListener(new StickerTouchListener());
        this.bgLayout = (LinearLayout) findViewById(R.id.lyt_bg);
        this.closeBgButton = (ImageView) findViewById(R.id.iv_closebg);
        this.bgPreview = (ImageView) findViewById(R.id.bgimageview);
        // Both fields name the same ImageView, so an image set through either one shows in both.
        this.bgImageView = this.bgPreview;
        // Color.WHITE gives the preview a white backing behind any background image.
        this.bgPreview.setBackgroundColor(Color.WHITE);
        this.flipButton = (ImageView) findViewById(R.id.btn_flip);
        this.toolbarLayout = (LinearLayout) findViewById(R.id.linearlayout);
        this.bottomLayout = (LinearLayout) findViewById(R.id.ll);
        this.frameLayout = (FrameLayout) findViewById(R.id.framelayout);
        this.mainFrameLayout = (FrameLayout) findViewById(R.id.mainframlayout);
        this.bgListView = (RecyclerView) findViewById(R.id.bglistview);
        this.toolbarLayout.setVisibility(View.GONE);
        this.frameButton = (ImageView) findViewById(R.id.frame);
        this.bgButton = (ImageView) findViewById(R.id.bgbtn);
        this.stickerButton = (ImageView) findViewById(R.id.sticker);
        this.effectButton = (ImageView) findViewById(R.id.effect);
        this.backButton = (ImageView) findViewById(R.id.ic_back);
        this.saveButton = (ImageView) findViewById(R.id.btn_save);
        this.deleteButton = (ImageView) findViewById(R.id.btn_delete);
        // The cut-out from BitmapHolder is shown on the frame overlay and handed to
        // EraseBitmapUtil by reference, so both hold the same Bitmap object.
        this.frameOverlay.setImageBitmap(BitmapHolder.bitmap);
        EraseBitmapUtil.bitmap = BitmapHolder.bitmap;
        this.frameOverlay.setOnTouchListener(new StickerTouchListener());
        this.bgPreview.setOnClickListener(new EditConfirmClickListener(this));
        // The list was just created, so clear has nothing to remove; the loop below appends one
        // path per asset.
        this.bgAssetPaths = new ArrayList();
        this.bgAssetPaths.clear();
        try {
            // list returns bare file names, so each one is prefixed with bg/ to form a path from
            // the asset root. If listing throws, the list stays empty and the adapter shows no
            // backgrounds.
            String[] list = getResources().getAssets().list("bg");
            if (list != null) {
                for (String name : list) {
                    ArrayList arrayList = this.bgAssetPaths;
                    StringBuilder sb = new StringBuilder();
                    sb.append("bg/");
                    sb.append(name);
                    arrayList.add(sb.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Horizontal, so the background thumbnails scroll sideways.
        this.bgListView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        this.bgListView.setItemAnimator(new DefaultItemAnimator());
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(this, this.bgAssetPaths, this);
        this.bgListView.setAdapter(backgroundAdapter);
        // The order here is the order of the grid cells: numbered stickers first, then rainbow
        // items 0 to 31, text items 1 to 30, and rainbow items 32 to 60.
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00001));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00002));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00003));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00004));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00005));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00006));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00007));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00008));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00009));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00010));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00011));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00012));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00013));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00014));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00015));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00016));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00017));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00018));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00019));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00020));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00021));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00022));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00023));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00024));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00025));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00026));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00027));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00028));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00029));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00030));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00031));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00032));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00033));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00034));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00034));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00035));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00036));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00037));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00038));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00039));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00040));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00041));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00042));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00043));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00044));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00044));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00045));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00046));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00047));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00048));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00049));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00050));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00051));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00052));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00053));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00054));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00054));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00055));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00056));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00057));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00058));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00059));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00060));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00061));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00062));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00063));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00064));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00064));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00065));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00066));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00067));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00068));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00069));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_sticker_00070));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00000));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00001));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00002));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00003));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00004));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00005));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00006));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00007));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00008));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00009));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00010));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00011));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00012));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00013));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00014));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00015));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00016));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00017));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00018));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00019));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00020));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00021));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00022));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00023));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00024));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00025));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00026));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00027));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00028));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00029));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00030));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00031));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00001));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00002));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00003));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00004));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00005));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00006));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00007));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00008));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00009));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00010));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00011));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00012));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00013));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00014));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00015));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00016));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00017));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00018));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00019));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00020));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00021));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00022));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00023));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00024));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00025));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00026));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00027));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00028));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00029));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_text_00030));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00032));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00033));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00034));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00035));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00036));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00037));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00038));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00039));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00040));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00041));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00042));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00043));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00044));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00045));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00046));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00047));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00048));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00049));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00050));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00051));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00052));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00053));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00054));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00055));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00056));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00057));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00058));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00059));
        this.stickerResIds.add(Integer.valueOf(R.drawable.thumb_rainbow_00060));
        // The sticker picker is built once here; onClick only shows or dismisses it later, so its
        // grid and adapter last as long as the activity.
        this.stickerDialog = new Dialog(this);
        // FEATURE_NO_TITLE must be requested before setContentView, or the call
        // throws.
        this.stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.stickerDialog.setContentView(R.layout.armyphotosuite_sticker_dialog);
        Window window = this.stickerDialog.getWindow();
        // A fully transparent background, so only the dialog's layout is visible, with no
        // default window frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the dialog window closes it.
        this.stickerDialog.setCanceledOnTouchOutside(true);
        this.stickerAdapter = new StickerGridAdapter(this, this.stickerResIds);
        ((ImageView) this.stickerDialog.findViewById(R.id.ic_close)).setOnClickListener(new DismissClickListener(this));
        GridView gridView = (GridView) this.stickerDialog.findViewById(R.id.gridStickerList);
        gridView.setAdapter(this.stickerAdapter);
        gridView.setOnItemClickListener(new StickerItemClickListener(this));
        // All of these buttons share onClick; frame and flip reach its fallback return.
        this.frameButton.setOnClickListener(this);
        this.bgButton.setOnClickListener(this);
        this.stickerButton.setOnClickListener(this);
        this.effectButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.flipButton.setOnClickListener(this);
        this.closeBgButton.setOnClickListener(this);
        findViewById(R.id.btn_text).setOnClickListener(this);
        this.instaFilterLayout = (LinearLayout) findViewById(R.id.layoutInstaFilter);
        this.instaFilterList = (RecyclerView) findViewById(R.id.rvInstaFilter);
        this.instaFilterList.setHasFixedSize(true);
        // This vertical manager is replaced by a horizontal one inside setInstaEffect whenever the
        // sample thumbnail decodes.
        this.instaFilterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Loaded right before setInstaEffect, whose filter groups are applied to the thumbnails
        // during that call.
        System.loadLibrary("NativeImageProcessor");
        setInstaEffect();
        // getAppLists is called again to read the first element. When it returns null, neither ad
        // manager is created; an empty list makes get(0) throw IndexOutOfBoundsException.
        if (MyPreferencesManager.getAppLists() != null) {
            this.adType = ((AdConfig) MyPreferencesManager.getAppLists().get(0)).adType;
            if (this.adType.equals("0")) {
                this.adManager = new NatureEditAds(this);
            } else {
                this.interstitialAdManager = new NatureEditFbAds(this);
            }
        }
        this.stickerView = (StickerView) findViewById(R.id.sticker_view);
        // An anonymous listener with no overridden members, so the view gets a non-null listener
        // that adds no behaviour of its own.
        this.stickerView.listener = new StickerView.StickerListener() {
        };
    }

    /**
     * Re-reads the ad config on every call instead of using adType, then shows whichever
     * interstitial is ready; nothing happens when none is loaded. The branch taken must match
     * onCreate's choice, since only the manager created there exists.
     */
    public void showInterstitialAd() {
        if (MyPreferencesManager.getAppLists() != null) {
            if (((AdConfig) MyPreferencesManager.getAppLists().get(0)).adType.equals("0")) {
                NatureEditAds natureEditAds = this.adManager;
                if (natureEditAds.interstitialAd.isLoaded()) {
                    natureEditAds.interstitialAd.show();
                    return;
                }
                return;
            }
            NatureEditFbAds fbAds = this.interstitialAdManager;
            // All three checks must pass, so a missing, unloaded or invalidated ad is not shown.
            // The listener is attached after show, again on each showing.
            if (fbAds.interstitialAd != null && fbAds.interstitialAd.isAdLoaded() && !fbAds.interstitialAd.isAdInvalidated()) {
                fbAds.interstitialAd.show();
                fbAds.interstitialAd.setAdListener(new NatureEditFbAdListener(fbAds));
            }
        }
    }

    /**
     * Builds the filter strip: one unfiltered entry plus sixteen filter groups. Each group is
     * rendered onto a tiny copy of a sample image to make its thumbnail, and the results are bound
     * to a horizontal RecyclerView through a FilterAdapter. Everything is skipped when the scaled
     * sample thumbnail is null.
     */
    @SuppressLint({"WrongConstant"})
    public final void setInstaEffect() {
        Bitmap galleryImage = BitmapFactory.decodeResource(getResources(), R.drawable.gallryimg);
        // Both samples are scaled to 100 by 80 without filtering; the render loop later replaces
        // them with 10 by 10 copies.
        Bitmap thumb = Bitmap.createScaledBitmap(galleryImage, 100, 80, false);
        Bitmap noneThumb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.gallryimgnone), 100, 80, false);
        if (thumb != null) {
            // Called before the static FilterCache lists are refilled; the loops below append to
            // them.
            FilterCache.clear();
            this.instaEffects = new ArrayList();
            this.instaEffects.clear();
            // First entry shows the image without any filter
            FilterItem filterItem = new FilterItem();
            // The unfiltered entry uses the "none" sample, while every filtered entry below uses
            // the plain sample.
            filterItem.thumb = noneThumb;
            FilterCache.items.add(filterItem);
            // Groups are appended in display order; the loop further down wraps each one, in this
            // order, as the entries after the unfiltered one.
            ArrayList filterGroups = new ArrayList();
            c.i.a.b.a_2 filterGroup = new c.i.a.b.a_2();
            filterGroup.a.add(new c.i.a.b.c.d_2(new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(80.0f, 43.0f), new c.i.a.a.a_2(149.0f, 102.0f), new c.i.a.a.a_2(201.0f, 173.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(125.0f, 147.0f), new c.i.a.a.a_2(177.0f, 199.0f), new c.i.a.a.a_2(213.0f, 228.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(57.0f, 76.0f), new c.i.a.a.a_2(103.0f, 130.0f), new c.i.a.a.a_2(167.0f, 192.0f), new c.i.a.a.a_2(211.0f, 229.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(38.0f, 62.0f), new c.i.a.a.a_2(75.0f, 112.0f), new c.i.a.a.a_2(116.0f, 158.0f), new c.i.a.a.a_2(171.0f, 204.0f), new c.i.a.a.a_2(212.0f, 233.0f), new c.i.a.a.a_2(255.0f, 255.0f)}));
            filterGroups.add(filterGroup);
            c.i.a.b.a_2 filterGroup2 = new c.i.a.b.a_2();
            filterGroup2.a.add(new c.i.a.b.c.c_2(1.5f));
            filterGroup2.a.add(new c.i.a.b.c.a_2(-10));
            filterGroup2.a.add(new c.i.a.b.c.d_2(null, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(56.0f, 68.0f), new c.i.a.a.a_2(196.0f, 206.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(46.0f, 77.0f), new c.i.a.a.a_2(160.0f, 200.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(33.0f, 86.0f), new c.i.a.a.a_2(126.0f, 220.0f), new c.i.a.a.a_2(255.0f, 255.0f)}));
            filterGroups.add(filterGroup2);
            c.i.a.b.a_2 filterGroup3 = new c.i.a.b.a_2();
            filterGroup3.a.add(new c.i.a.b.c.a_2(30));
            filterGroup3.a.add(new SaturationOperation(0.8f));
            filterGroup3.a.add(new c.i.a.b.c.c_2(1.3f));
            filterGroup3.a.add(new BlendOperation(this, 100));
            filterGroup3.a.add(new c.i.a.b.c.b_2(100, 0.2f, 0.2f, 0.1f));
            filterGroups.add(filterGroup3);
            c.i.a.b.a_2 filterGroup4 = new c.i.a.b.a_2();
            filterGroup4.a.add(new c.i.a.b.c.c_2(1.5f));
            filterGroup4.a.add(new c.i.a.b.c.a_2(10));
            filterGroups.add(filterGroup4);
            c.i.a.b.a_2 filterGroup5 = new c.i.a.b.a_2();
            filterGroup5.a.add(new c.i.a.b.c.c_2(1.9f));
            filterGroup5.a.add(new c.i.a.b.c.a_2(60));
            filterGroup5.a.add(new BlendOperation(this, 200));
            filterGroup5.a.add(new c.i.a.b.c.d_2(null, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(45.0f, 64.0f), new c.i.a.a.a_2(170.0f, 190.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, null, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(39.0f, 70.0f), new c.i.a.a.a_2(150.0f, 200.0f), new c.i.a.a.a_2(255.0f, 255.0f)}));
            filterGroups.add(filterGroup5);
            c.i.a.b.a_2 filterGroup6 = new c.i.a.b.a_2();
            filterGroup6.a.add(new c.i.a.b.c.c_2(1.5f));
            filterGroup6.a.add(new c.i.a.b.c.a_2(5));
            filterGroup6.a.add(new BlendOperation(this, 150));
            filterGroup6.a.add(new c.i.a.b.c.d_2(null, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(45.0f, 64.0f), new c.i.a.a.a_2(170.0f, 190.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, null, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(39.0f, 70.0f), new c.i.a.a.a_2(150.0f, 200.0f), new c.i.a.a.a_2(255.0f, 255.0f)}));
            filterGroups.add(filterGroup6);
            c.i.a.b.a_2 filterGroup7 = new c.i.a.b.a_2();
            filterGroup7.a.add(new c.i.a.b.c.c_2(1.2f));
            filterGroup7.a.add(new c.i.a.b.c.d_2(null, null, null, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(11.0f, 40.0f), new c.i.a.a.a_2(36.0f, 99.0f), new c.i.a.a.a_2(86.0f, 151.0f), new c.i.a.a.a_2(167.0f, 209.0f), new c.i.a.a.a_2(255.0f, 255.0f)}));
            filterGroups.add(filterGroup7);
            c.i.a.b.a_2 filterGroup8 = new c.i.a.b.a_2();
            filterGroup8.a.add(new c.i.a.b.c.d_2(new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(34.0f, 6.0f), new c.i.a.a.a_2(69.0f, 23.0f), new c.i.a.a.a_2(100.0f, 58.0f), new c.i.a.a.a_2(150.0f, 154.0f), new c.i.a.a.a_2(176.0f, 196.0f), new c.i.a.a.a_2(207.0f, 233.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, null, null, null));
            filterGroups.add(filterGroup8);
            c.i.a.b.a_2 filterGroup9 = new c.i.a.b.a_2();
            filterGroup9.a.add(new c.i.a.b.c.c_2(1.5f));
            filterGroup9.a.add(new c.i.a.b.c.d_2(new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(174.0f, 109.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(70.0f, 114.0f), new c.i.a.a.a_2(157.0f, 145.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(109.0f, 138.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(113.0f, 152.0f), new c.i.a.a.a_2(255.0f, 255.0f)}));
            filterGroups.add(filterGroup9);
            // Alias for the shared sample. Every filtered entry starts from this same Bitmap
            // object and gets its own scaled copy only in the render loop.
            Bitmap bitmap = thumb;
            c.i.a.b.a_2 filterGroup10 = new c.i.a.b.a_2();
            filterGroup10.a.add(new c.i.a.b.c.d_2(null, null, null, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(165.0f, 114.0f), new c.i.a.a.a_2(255.0f, 255.0f)}));
            filterGroups.add(filterGroup10);
            c.i.a.b.a_2 filterGroup11 = new c.i.a.b.a_2();
            filterGroup11.a.add(new c.i.a.b.c.c_2(1.3f));
            filterGroup11.a.add(new c.i.a.b.c.a_2(60));
            filterGroup11.a.add(new BlendOperation(this, 200));
            filterGroup11.a.add(new c.i.a.b.c.d_2(null, null, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(113.0f, 142.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, null));
            filterGroups.add(filterGroup11);
            c.i.a.b.a_2 filterGroup12 = new c.i.a.b.a_2();
            filterGroup12.a.add(new c.i.a.b.c.d_2(null, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(86.0f, 34.0f), new c.i.a.a.a_2(117.0f, 41.0f), new c.i.a.a.a_2(146.0f, 80.0f), new c.i.a.a.a_2(170.0f, 151.0f), new c.i.a.a.a_2(200.0f, 214.0f), new c.i.a.a.a_2(225.0f, 242.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, null, null));
            filterGroup12.a.add(new c.i.a.b.c.a_2(30));
            filterGroup12.a.add(new c.i.a.b.c.c_2(1.0f));
            filterGroups.add(filterGroup12);
            c.i.a.b.a_2 filterGroup13 = new c.i.a.b.a_2();
            filterGroup13.a.add(new SaturationOperation(-100.0f));
            filterGroups.add(filterGroup13);
            c.i.a.b.a_2 filterGroup14 = new c.i.a.b.a_2();
            filterGroup14.a.add(new SaturationOperation(-100.0f));
            filterGroup14.a.add(new c.i.a.b.c.c_2(1.3f));
            filterGroup14.a.add(new c.i.a.b.c.a_2(20));
            filterGroups.add(filterGroup14);
            c.i.a.b.a_2 filterGroup15 = new c.i.a.b.a_2();
            filterGroup15.a.add(new SaturationOperation(-1.0f));
            filterGroup15.a.add(new c.i.a.b.c.c_2(1.7f));
            filterGroup15.a.add(new c.i.a.b.c.a_2(70));
            filterGroups.add(filterGroup15);
            c.i.a.b.a_2 filterGroup16 = new c.i.a.b.a_2();
            filterGroup16.a.add(new SaturationOperation(-100.0f));
            filterGroup16.a.add(new c.i.a.b.c.c_2(1.3f));
            filterGroup16.a.add(new c.i.a.b.c.a_2(20));
            filterGroup16.a.add(new c.i.a.b.c.d_2(null, new c.i.a.a.a_2[]{new c.i.a.a.a_2(0.0f, 0.0f), new c.i.a.a.a_2(124.0f, 138.0f), new c.i.a.a.a_2(255.0f, 255.0f)}, null, null));
            filterGroups.add(filterGroup16);
            // Each group becomes a FilterItem sharing the one sample bitmap, so the thumbnails
            // differ only by the group applied.
            Iterator it = filterGroups.iterator();
            while (it.hasNext()) {
                c.i.a.b.a_2 group = (c.i.a.b.a_2) it.next();
                FilterItem item = new FilterItem();
                item.thumb = bitmap;
                item.filter = group;
                FilterCache.items.add(item);
            }
            ArrayList effects = this.instaEffects;
            // Render a small preview of every filter
            for (FilterItem cached : FilterCache.items) {
                // Scaling to 10 by 10 before filtering keeps each render small: 100 pixels per
                // entry instead of 8,000 at 100 by 80. The filtered result then replaces the
                // thumb.
                cached.thumb = Bitmap.createScaledBitmap(cached.thumb, 10, 10, false);
                cached.thumb = cached.filter.a(cached.thumb);
                // Each rendered item is appended to thumbs, which is copied into instaEffects
                // below in the same order.
                FilterCache.thumbs.add(cached);
            }
            effects.addAll(FilterCache.thumbs);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("setInstaEffect: +++");
            stringBuilder.append(this.instaEffects);
            Log.d("TAG", stringBuilder.toString());
            // Replaces the vertical manager set in onCreate.
            this.instaFilterList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            this.instaFilterList.setItemAnimator(new DefaultItemAnimator());
            // The adapter receives the instaEffects list itself, and selections arrive through a
            // FilterListener bound to this activity.
            FilterAdapter filterAdapter = new FilterAdapter(this, this.instaEffects, new FilterListener(this));
            this.instaFilterList.setAdapter(filterAdapter);
        }
    }

    /**
     * Sets the edit callback at construction, before onCreate, so every cast in onClick finds an
     * EditStateHelper. bgInitCount starts at 0, so the first background opening shows an ad.
     */
    public nature_EditActivity() {
        new Random();
        this.bgInitCount = 0;
        Color.parseColor("#944cec");
        this.editCallback = new EditStateHelper(this);
    }

    /**
     * Only defers to the superclass; the lists, dialog and ad manager built in onCreate carry over
     * unchanged across pause and resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Likewise adds nothing to the base start behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
