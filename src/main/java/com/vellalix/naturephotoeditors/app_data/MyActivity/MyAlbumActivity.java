/*
 * Lists saved images from the naturephoto folder, newest name first, in a vertical list where each
 * row offers open, rename, share, delete and details. loadImages refills the static
 * ImageStore.images list and builds the adapter over that same list, and the empty view swaps in
 * when the list is empty. Ad setup follows the first stored config's adType. Back, whether from
 * the toolbar or the system, returns to MainActivity.
 */
package com.vellalix.naturephotoeditors.app_data.MyActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.FbAdUnitIds;
import app.ads.MyAlbumAds;
import app.click.DeleteImageClickListener;
import app.click.ImageDetailsClickListener;
import app.click.OpenImageClickListener;
import app.click.RenameImageClickListener;
import app.click.ShareImageClickListener;
import app.config.AdConfig;
import app.storage.ImageStore;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyPreferences.MyPreferencesManager;
import com.vellalix.naturephotoeditors.app_data.MyView.EmptyRecyclerView;
import com.vellalix.naturephotoeditors.myproject.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyAlbumActivity extends AppCompatActivity {

    /**
     * emptyView replaces the list when no images are found.
     */
    public ImageView backButton, emptyView;
    public EmptyRecyclerView recyclerView;
    public String adType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.armyphotosuite_activity_mycreation);
        emptyView = findViewById(R.id.empty_view);
        backButton = findViewById(R.id.back);
        recyclerView = findViewById(R.id.recycler_view);
        // "0" leaves ad setup to the MyAlbumAds constructor. Any other type adds a 50-dp-high
        // banner and loads an interstitial that is not kept or shown here.
        if (MyPreferencesManager.getAppLists() != null) {
            ArrayList<AdConfig> adconfiglist = MyPreferencesManager.getAppLists();
            adType = adconfiglist.get(0).adType;
            if (adType.equals("0")) {
                new MyAlbumAds(MyAlbumActivity.this);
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that adapter changes do not resize the list itself, so it
        // can skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        // The toolbar back button goes through onBackPressed, so both back paths end at
        // MainActivity.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyAlbumActivity.this.onBackPressed();
            }
        });
        loadImages();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Rebuilds the list from disk. It clears and rescans the shared list, sorts it descending,
     * binds a new adapter to that same list instance, and shows the list or the empty view
     * depending on whether any path was found.
     */
    public void loadImages() {
        ImageStore.images.clear();
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(storage + "/naturephoto/");
        ImageStore.scanFiles(file);
        Collections.sort(ImageStore.images);
        Collections.reverse(ImageStore.images);
        ImageAdapter imageAdapter = new ImageAdapter(MyAlbumActivity.this, ImageStore.images);
        recyclerView.setAdapter(imageAdapter);
        // A size of 0 hides the list and shows the empty view instead.
        if (ImageStore.images.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds each row to one file path from paths and hands the row's buttons to per-action click
     * listeners that receive this adapter.
     */
    public class ImageAdapter extends RecyclerView.Adapter {
        public Context context;
        /**
         * Holds the list it was given, not a copy; in this activity that is ImageStore.images, so
         * changes to the shared list change what the rows show.
         */
        public ArrayList<String> paths;

        public ImageAdapter(Context context, ArrayList<String> paths) {
            this.context = context;
            this.paths = paths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent for its layout params but is not attached,
            // because RecyclerView attaches rows itself.
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.armyphotosuite_row_image_creation, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder returnedHolder, int position) {
            ImageHolder holder = (ImageHolder) returnedHolder;
            // The file is decoded again on each bind. If BitmapFactory cannot decode it, it
            // returns null, and the row image is left empty.
            holder.photoView.setImageBitmap(BitmapFactory.decodeFile(this.paths.get(position)));
            // The label is the last path segment, for example "img_01.jpg" for
            // ".../naturephoto/img_01.jpg".
            holder.nameText.setText(new File(this.paths.get(position)).getName());
            // The open, share and details listeners also get the row position, while rename and
            // delete get only the adapter.
            holder.photoView.setOnClickListener(new OpenImageClickListener(this, position));
            holder.renameButton.setOnClickListener(new RenameImageClickListener(this));
            holder.shareButton.setOnClickListener(new ShareImageClickListener(this, position));
            holder.deleteButton.setOnClickListener(new DeleteImageClickListener(this));
            holder.detailButton.setOnClickListener(new ImageDetailsClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.paths.size();
        }

        /**
         * Caches the row's image, name label and four action buttons, found once per inflated row.
         */
        public class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView photoView;
            public TextView nameText;
            public ImageView renameButton, shareButton, deleteButton, detailButton;

            public ImageHolder(View itemView) {
                super(itemView);
                photoView = itemView.findViewById(R.id.imgPhoto);
                nameText = itemView.findViewById(R.id.tvImageName);
                renameButton = itemView.findViewById(R.id.cre_rename);
                shareButton = itemView.findViewById(R.id.cre_share);
                deleteButton = itemView.findViewById(R.id.cre_delete);
                detailButton = itemView.findViewById(R.id.cre_detail);
            }
        }
    }
}
