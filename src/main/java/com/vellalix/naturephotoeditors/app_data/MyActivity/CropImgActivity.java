/*
 * Lets the user trace an outline over a captured photo, cuts the photo along that outline, and
 * passes the result on for background removal. onCreate takes the photo from
 * MainActivity.capturedBitmap and scales it in 10% steps to fit the screen. refreshCropView then
 * shows it in a CropView sized to the bitmap. On done, the traced CropView.points become a blurred
 * mask that keeps only the photo inside the outline, and CaptureAndPromptRunnable snapshots
 * rootLayout into BitmapHolder.bitmap. With a network, the user picks automatic removal, where
 * SegmentTask uploads the snapshot through postMultipart and stores the decoded result in
 * BitmapHolder.bitmap, or manual removal; without a network, or for manual, EraseActivity opens.
 */
package com.vellalix.naturephotoeditors.app_data.MyActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.CropImgAds;
import app.ads.FbAdUnitIds;
import app.photo.editor.main.crop.CropView;
import app.config.AdConfig;
import app.click.CropFailureTask;
import app.click.CropFinishTask;
import app.splash.BitmapHolder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;
import com.vellalix.naturephotoeditors.myproject.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class CropImgActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set once per class load by the static block and shared by every request, both in the
     * Content-Type header and in each part separator, so the two always match.
     */
    public static String boundary;

    /**
     * The system property segment.url, when set, replaces the default endpoint.
     */
    public String apiUrl = System.getProperty("segment.url", "https://api-us.faceplusplus.com/humanbodypp/v2/segment");
    /**
     * Both maps are filled by the automatic-removal click handler just before SegmentTask starts,
     * and doInBackground reads them, so the task must not run before they are set.
     */
    public HashMap<String, byte[]> fileParts;
    public HashMap<String, String> formFields;
    public Dialog dialog;
    public ImageView ourImage,doneIcon,closeViewIcon,backIcon;
    /**
     * The working bitmap; onCreate and the rotate action replace it with new copies, and
     * refreshCropView always reads the current one.
     */
    public Bitmap photo;
    public LinearLayout resetLayout,rotateLayout;
    public RelativeLayout cropContainer,closeView;
    /**
     * Goes up by one on each reset tap and wraps back to 0 on reaching 2, so it alternates between
     * 0 and 1.
     */
    public int resetCount = 0;
    /**
     * Holds the response's Content-Length, set by postMultipart and used there as the divisor for
     * the progress percentage.
     */
    public static int TotalBytes;
    /**
     * Static so the static postMultipart can update it; onPreExecute creates it and onPostExecute
     * clears it.
     */
    public static ProgressDialog progressDialog;
    /**
     * Start as the photo's own size and end as the fitted size that onCreate scales the photo to.
     */
    public int mImageWidth;
    public int mImageHeight;
    public RelativeLayout rootLayout;

    /**
     * The screen size is also the size of the bitmap the done action draws the cut-out into.
     */
    public DisplayMetrics displayMetrics;
    public int screenHeight;
    public int screenWidth;
    /**
     * Holds the bitmap decoded from the segmentation response.
     */
    public Bitmap resultBitmap;

    public String adMode;

    // Random multipart boundary
    static {
        // Builds 32 characters picked at random from the first 63 characters of the alphabet
        // string, so the separator is unlikely to occur inside the uploaded image bytes.
        StringBuilder buf = new StringBuilder();
        Random rand = new Random();
        for (int i = 0; i < 32; i++) {
            buf.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-"
                    .charAt(rand.nextInt(63)));
        }
        boundary = buf.toString();
    }

    /**
     * Sets up views, listeners and ads, then computes the fitted photo size. refreshCropView runs
     * here before the resize, but onResume follows onCreate and calls it again, so the visible
     * CropView ends up using the resized photo.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.armyphotosuite_activity_cropview);

        int width = this.getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        // The photo comes from a static field that the previous screen set. It is null when the
        // screen is recreated after the process was killed; the screen then closes.
        photo = MainActivity.capturedBitmap;
        if (photo == null) {
            finish();
            return;
        }

        cropContainer = findViewById(R.id.crop_it);
        resetLayout = findViewById(R.id.reset);
        doneIcon = findViewById(R.id.iv_done);
        closeView = findViewById(R.id.closeView);
        closeViewIcon = findViewById(R.id.CloseView);

        ourImage = findViewById(R.id.our_image);
        rotateLayout = findViewById(R.id.rotate);
        backIcon = findViewById(R.id.ic_back);

        rootLayout = findViewById(R.id.rootRelative);
        // Kept hidden until the done action makes it visible, just before the delayed capture
        // draws it into a bitmap.
        rootLayout.setVisibility(View.INVISIBLE);

        resetLayout.setOnClickListener(this);
        doneIcon.setOnClickListener(this);
        closeView.setOnClickListener(this);
        rotateLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        refreshCropView();

        // When no ad configs are stored, no ads are set up at all.
        if(MyPreferencesManager.getAppLists()!= null) {
            // Only the first stored ad config decides the ad mode. The value "0" selects
            // CropImgAds, and any other value selects the banner and interstitial path.
            adMode = ((AdConfig) MyPreferencesManager.getAppLists().get(0)).adType;
            if (adMode.equals("0")) {
                new CropImgAds(this);
            } else {
                AudienceNetworkAds.initialize(this);

                AdView adView = new AdView(this, FbAdUnitIds.fbBannerId, AdSize.BANNER_HEIGHT_50);
                LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.main_banner_container7);
                // Add the ad view to your activity layout
                bannerContainer.addView(adView);

                // Request an ad
                adView.loadAd();

                InterstitialAd interstitialAd = new InterstitialAd(this, FbAdUnitIds.fbInterstitialId);
                interstitialAd.loadAd();

            }
        }

        // The fitting below starts from the photo's original pixel size.
        mImageWidth = photo.getWidth();
        mImageHeight = photo.getHeight();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.displayMetrics = displayMetrics;
        screenWidth = this.displayMetrics.widthPixels;
        screenHeight = this.displayMetrics.heightPixels;
        // The cast to int truncates the density, so maxWidth is the screen width minus about one dp.
        // maxHeight is the screen height minus about 60 dp of chrome.
        int oneDp = (int) getResources().getDisplayMetrics().density;
        int sixtyDp = (int) (getResources().getDisplayMetrics().density * 60.0f);
        int maxWidth = screenWidth - oneDp;
        int maxHeight = screenHeight - sixtyDp;
        // The grow branch runs only when both sides already fit strictly; otherwise the shrink
        // branch runs. A photo exactly maxWidth wide takes the else branch, whose loop finds it
        // already fits and rescales it to the same size.
        if (mImageWidth < maxWidth && mImageHeight < maxHeight) {
            // Grows the photo by 10% per step while the next step still fits within maxWidth and
            // maxHeight. For example, with maxWidth = 1078 and a 1800 height limit, a 400x300 photo
            // grows in 10 steps to 1032x772, with int truncation at each step.
            while (true) {
                if (mImageWidth * 1.1d > maxWidth) {
                    break;
                } else if (mImageHeight * 1.1d > maxHeight) {
                    break;
                } else {
                    mImageWidth = (int) (((double) mImageWidth) * 1.1d);
                    mImageHeight = (int) (((double) mImageHeight) * 1.1d);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("mImageWidth");
                    stringBuilder.append(mImageWidth);
                    stringBuilder.append("mImageHeight");
                    stringBuilder.append(mImageHeight);
                }
            }
            // The photo is resampled once, at the final size, after all the steps.
            photo = Bitmap.createScaledBitmap(photo, mImageWidth, mImageHeight, true);
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("mImageWidth");
            stringBuilder2.append(mImageWidth);
            stringBuilder2.append("mImageHeight");
            stringBuilder2.append(mImageHeight);
        } else {
            // Shrinks the photo by 10% per step until it fits within both maxWidth and maxHeight. For
            // example, 2000x1500 against 1078x1800 becomes 1800, 1620, 1458, 1312, 1180, then 1062
            // wide, which ends the loop.
            while (true) {
                // Both sides shrink by the same factor in each pass, so the aspect ratio holds
                // apart from int truncation.
                if (mImageWidth > maxWidth || mImageHeight > maxHeight) {
                    mImageWidth = (int) (((double) mImageWidth) * 0.9d);
                    mImageHeight = (int) (((double) mImageHeight) * 0.9d);
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("mImageWidth");
                    stringBuilder3.append(mImageWidth);
                    stringBuilder3.append("mImageHeight");
                    stringBuilder3.append(mImageHeight);

                } else {
                    // As in the grow branch, a single resample happens only once the size fits.
                    photo = Bitmap.createScaledBitmap(photo, mImageWidth, mImageHeight, true);
                    StringBuilder stringBuilder4 = new StringBuilder();
                    stringBuilder4.append("mImageWidth");
                    stringBuilder4.append(mImageWidth);
                    stringBuilder4.append("mImageHeight");
                    stringBuilder4.append(mImageHeight);
                    break;
                }
            }
        }
    }


    /**
     * Replaces the CropView with a new one. The container's size is always copied from the current
     * photo first, so the view matches the bitmap's pixel size.
     */
    public final void refreshCropView() {

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cropContainer
                .getLayoutParams();
        // The container gets the bitmap's pixel size, so points traced on the CropView line up
        // with the photo when the done action draws it at 0,0.
        lp.height = photo.getHeight();
        lp.width = photo.getWidth();
        cropContainer.setLayoutParams(lp);
        CropView cropView = new CropView(this, photo);
        // Removing the old children first leaves the new CropView as the container's only child.
        cropContainer.removeAllViews();
        cropContainer.addView(cropView);

    }

    /**
     * Posts a HTTP multipart request with the specified form fields and file parts,
     * updating the progress dialog while the response is read.
     *
     * @param urlString the HTTP URL to send the multipart post to.
     * @param formFields the HTTP form data.
     * @param fileParts the file data parts or <code>null</code> if no file-data parts
     * present.
     * @return contents of the response obtained after posting the request.
     */
    public static byte[] postMultipart(String urlString,
                                       HashMap<String, String> formFields,
                                       HashMap<String, byte[]> fileParts) {

        HttpURLConnection conn;
        DataOutputStream out;
        URL url;

        InputStream inputStream = null;

        int responseCode;

        try {
            url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
            conn = null;
        }
        conn.setDoOutput(true);
        conn.setUseCaches(false);

        try {
            conn.setRequestMethod("POST");
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
        // Timeouts are in milliseconds: 50 seconds to connect and 100 seconds to read.
        conn.setConnectTimeout(50000);
        conn.setReadTimeout(100000);

        conn.setRequestProperty("accept", "*/*");
        // The same boundary value separates the parts written below; the two must match for the
        // server to split the body.
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary="
                + boundary);
        conn.setRequestProperty("connection", "Keep-Alive");
        conn.setRequestProperty("user-agent",
                "Mozilla/4.0 (compatible;MSIE 6.0;Windows NT 5.1;SV1)");
        try {
            out = new DataOutputStream(conn.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
            out = null;
        }
        // write form-data parts
        for (Map.Entry<String, String> entry : formFields.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            StringBuilder content = new StringBuilder();
            content.append("--")
                    .append(boundary)
                    .append("\r\n");
            try {
                // writeBytes keeps only the low eight bits of each char, so field names and values
                // must be ASCII.
                out.writeBytes(content.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            content = new StringBuilder();
            content.append("Content-Disposition: form-data; name=\"").append(name)
                    .append("\"")
                    .append("\r\n");
            try {
                out.writeBytes(content.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                out.writeBytes("\r\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
            content = new StringBuilder();
            content.append(value)
                    .append("\r\n");
            try {
                out.writeBytes(content.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // process of file part data
        if ((fileParts != null) && (fileParts.size() > 0)) {
            for (Map.Entry<String, byte[]> entry : fileParts.entrySet()) {
                String name = entry.getKey();
                byte[] data = entry.getValue();
                // write a multipart file header
                StringBuilder sb = new StringBuilder();
                sb.append("--").append(boundary).append("\r\n");
                try {
                    out.writeBytes(sb.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                sb = new StringBuilder();
                sb.append("Content-Disposition: form-data; name=\"").append(name)
                        .append("\"; filename=\"");
                // The filename is a single space, which URLEncoder turns into "+", so the header
                // ends with filename="+".
                String filename = " ";
                try {
                    filename = URLEncoder.encode(filename, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                sb.append(filename).append("\"").append("\r\n");
                try {
                    out.writeBytes(sb.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    out.writeBytes("\r\n");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // The file bytes go out through write rather than writeBytes, so binary data
                    // passes through unchanged.
                    out.write(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    out.writeBytes("\r\n");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The closing delimiter is the boundary followed by "--", which marks the end of the
        // multipart body.
        StringBuilder content = new StringBuilder();
        content.append("--")
                .append(boundary)
                .append("--")
                .append("\r\n");
        try {
            out.writeBytes(content.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.writeBytes("\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // read response from server
        try {
            // getResponseCode sends the finished request and reads the status line; an IOException
            // is logged and the code recorded as 0.
            responseCode = conn.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
            responseCode = 0;
        }
        Log.e("Code ", "" + responseCode);
        try {
            // HttpURLConnection throws an IOException here for HTTP error statuses; it is caught
            // and logged.
            inputStream = conn.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int bytesRead;
        byte[] buffer = new byte[4096];
        // The header's byte count becomes the divisor for the percentage shown while reading.
        TotalBytes = conn.getContentLength();
        long progress = 0;
        while (true) {
            try {
                if (!((bytesRead = inputStream.read(buffer)) != -1)) {
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
            progress += bytesRead;
            byteArrayOutputStream.write(buffer, 0, bytesRead);
            // The percentage is worked out in long, so progress * 100 cannot overflow int on large
            // bodies. For example, 50000 bytes read of a 200000-byte body gives 25.
            long time = (progress * 100) / TotalBytes;
            Log.e("time", "time" + (int) time);
            // This runs on the background thread and relies on onPreExecute having already created
            // progressDialog.
            progressDialog.setProgress((int) ((progress * 100) / TotalBytes));

        }

        // The buffer holds the whole response body, which the caller parses as JSON.
        byte[] bytes = byteArrayOutputStream.toByteArray();
        Log.e("bytes", "" + byteArrayOutputStream.toByteArray());
        // close streams

        try {
            inputStream.close();
        } catch (IOException ignored) {
        }

        // return response
        return bytes;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Clears the preview and builds a new CropView over the current photo. A rotation made
            // earlier is kept, because photo is not restored.
            case R.id.reset:
                ourImage.setImageBitmap(null);
                refreshCropView();
                resetCount++;
                if (resetCount == 2) {
                    resetCount = 0;
                }
                break;

            case R.id.iv_done:

                // The root layout must be visible before the delayed capture draws it.
                rootLayout.setVisibility(View.VISIBLE);

                    // At least one traced point is needed; with none, the user only gets a prompt
                    // to crop.
                    if (CropView.points.size() != 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("boolean_value");
                        stringBuilder.append(view);
                        System.out.println("ImageCrop=-=-=-=-=-");

                        // The target is screen-sized, not photo-sized, and the photo is drawn at
                        // its top-left corner.
                        Bitmap croppedBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                                photo.getConfig());
                        Canvas canvas1 = new Canvas(croppedBitmap);

                        Paint paint = new Paint();
                        // The 40-pixel blur feathers the mask's edge, so the cut-out gets a soft
                        // border instead of a hard one.
                        paint.setMaskFilter(new BlurMaskFilter(40f, BlurMaskFilter.Blur.NORMAL));
                        paint.setAntiAlias(true);
                        // The path starts at the first traced point and runs through the rest in
                        // order.
                        Path path = new Path();
                        path.moveTo(CropView.points.get(0).x, CropView.points.get(0).y);

                        int i = 1;
                        while (i < CropView.points.size()) {

                            path.lineTo(CropView.points.get(i).x, CropView.points.get(i).y);
                            i++;
                        }
                        System.out.println("points" + CropView.points.size());
                        // Paint's default fill style fills the traced area in opaque black, which
                        // becomes the mask the photo is drawn into.
                        canvas1.drawPath(path, paint);
                        // SRC_IN keeps photo pixels only where the mask already has alpha, scaled
                        // by that alpha, so pixels outside the outline stay transparent and the
                        // blurred edge fades out.
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        canvas1.drawBitmap(photo, 0, 0, paint);
                        ourImage.setImageBitmap(croppedBitmap);
                        // The capture runs 100 ms later on the main thread, after the visibility
                        // change and the new image have had time to lay out.
                        new Handler().postDelayed(new CaptureAndPromptRunnable(), 100);

                    } else {
                        Toast.makeText(CropImgActivity.this, "Please Crop it", Toast.LENGTH_SHORT).show();
                    }
                break;
            case R.id.closeView:
                closeView.setVisibility(View.GONE);
                break;

            // Turns the photo 90 degrees clockwise, which swaps its sides; for example, 1032x772
            // becomes 772x1032. refreshCropView then resizes the container to match.
            case R.id.rotate:
                Bitmap source = photo;
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                photo = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                        matrix, true);
                ourImage.setImageBitmap(null);
                refreshCropView();
                break;

            case R.id.ic_back:
                onBackPressed();
                break;

        }
    }

    /**
     * Rebuilds the CropView each time the screen comes to the front, from whatever photo currently
     * holds.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCropView();
    }

    /**
     * Uploads the prepared form, turns the response into a bitmap, and hands control to
     * CropFinishTask or CropFailureTask on the UI thread. It must start only after formFields and
     * fileParts are filled.
     */
    public class SegmentTask extends AsyncTask<Void, Void, Void> {

        /** The crop screen this task belongs to, for CropFinishTask and CropFailureTask. */
        public final CropImgActivity activity = CropImgActivity.this;

        @Override
        public Void doInBackground(Void... params) {
            byte[] data = new byte[0];
            try {
                data = postMultipart(apiUrl, formFields, fileParts);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The response must be JSON whose body_image field holds Base64 image data; a
                // parse error or a missing field jumps to the failure path.
                String str = new JSONObject(new String(data)).getString("body_image");
                Log.e("Str",""+str);
                byte[] decodedString = Base64.decode(str,Base64.DEFAULT);
                resultBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                Log.e("bitmap", "" + resultBitmap);
                // The result replaces the earlier snapshot in BitmapHolder.bitmap before
                // CropFinishTask runs.
                BitmapHolder.bitmap = resultBitmap;

                // doInBackground runs off the UI thread, so both outcome tasks are posted with
                // runOnUiThread; each receives this task, whose activity field gives them the
                // screen.
                runOnUiThread(new CropFinishTask(this));
            } catch (Exception e) {
                runOnUiThread(new CropFailureTask(this));
                Log.e("====", "doInBackground: " + e.getMessage());
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground, so the dialog exists by
            // the time postMultipart updates it.
            progressDialog = new ProgressDialog(CropImgActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);


            progressDialog.setTitle("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Any Throwable from isShowing or dismiss is caught, and the field is cleared either
            // way.
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Throwable e) {
                progressDialog = null;
            }
            // The static field lets the finished screen go
            progressDialog = null;
        }
    }

    /**
     * Runs through the 100 ms post from the done action. It captures the screen, then picks
     * automatic or manual background removal.
     */
    public class CaptureAndPromptRunnable implements Runnable {
        @Override
        public void run() {
            View v = rootLayout;
            // The snapshot matches rootLayout's laid-out size, so the layout must already have a
            // non-zero width and height when this runs.
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);

            // The snapshot of the whole root layout, not just croppedBitmap, becomes the shared
            // image that SegmentTask uploads or EraseActivity uses.
            BitmapHolder.bitmap = bitmap;
            Log.e("---crop image",bitmap == null ? "null": "not null");

            ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // A network that is still connecting counts as connected here.
            boolean connected = networkInfo != null && networkInfo.isConnectedOrConnecting();

            if (connected) {

                // The dialog is kept in a field so that both choice listeners can dismiss it.
                dialog = new Dialog(CropImgActivity.this, R.style.MyDialog);
                dialog.setContentView(R.layout.armyphotosuite_selectmanualdialog);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                ImageView autoBG = dialog.findViewById(R.id.autobg);

                autoBG.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The snapshot is compressed as JPEG at quality 80, and JPEG keeps no
                        // alpha channel.
                        BitmapHolder.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);


                        byte[] byteArray = stream.toByteArray();

                        // New maps are made on each tap, so fields from an earlier attempt do not
                        // carry over.
                        formFields = new HashMap<String, String>();
                        fileParts = new HashMap<String, byte[]>();

                        formFields.put("api_key", "YOUR_API_KEY");
                        formFields.put("api_secret", "YOUR_API_SECRET");

                        // The image goes up as the file part named image_file, next to the two
                        // credential form fields.
                        fileParts.put("image_file", byteArray);
                        try {
                            new SegmentTask().execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                View manual = dialog.findViewById(R.id.manualbg);
                manual.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        openEraseActivity();
                    }
                });
            } else {
                // Without a network, the user goes straight to manual erasing.
                openEraseActivity();
            }
        }
    }

    /**
     * Starts EraseActivity and finishes this screen; any exception is logged. The preview is then
     * cleared and the CropView rebuilt while this activity is still alive.
     */
    public void openEraseActivity() {
        try {
            Intent intent = new Intent(getApplicationContext(), EraseActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ourImage.setImageBitmap(null);
        refreshCropView();
    }

    /**
     * Runs ActivityCleaner.clean and empties BitmapHolder.bitmap; the default back handling from
     * super is not invoked here.
     */
    @Override
    public void onBackPressed() {
        ActivityCleaner.clean();
        BitmapHolder.bitmap = null;
    }
}
