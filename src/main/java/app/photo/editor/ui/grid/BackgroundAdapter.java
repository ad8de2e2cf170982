/*
 * RecyclerView adapter over background pictures in assets. Each row shows a quarter-size decode of
 * its path, and a click decodes the same file at full size into the activity's bgPreview. decode
 * is shared by both paths and returns null instead of throwing when an asset cannot be read.
 */
package app.photo.editor.ui.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.MyActivity.nature_EditActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * List of the background pictures in assets; a click puts the picture into the edit screen's
 * background preview, behind the cut-out.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    public Context context;
    public ArrayList<String> assetPaths;
    /**
     * The activity that owns bgPreview, the view a click updates.
     */
    public nature_EditActivity activity;

    public BackgroundAdapter(Context context, ArrayList<String> assetPaths, nature_EditActivity activity) {
        this.context = context;
        this.assetPaths = assetPaths;
        this.activity = activity;
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView adds the row itself.
        return new BackgroundViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.armyphotosuite_item_instfilter, parent, false));
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int position) {
        // final lets the click listener below capture this binding's path.
        final String path = assetPaths.get(position);
        // Rows show a quarter-size copy; the click decodes the picture at full size.
        holder.imageView.setImageBitmap(decode(path, 4));
        // The listener is replaced on every bind, so a recycled row always opens the path it shows
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A full-size decode runs on the UI thread at each click; if it returns null, the
                // preview is cleared.
                activity.bgPreview.setImageBitmap(decode(path, 1));
            }
        });
    }

    @Override
    public int getItemCount() {
        return assetPaths.size();
    }

    /**
     * Decodes an asset picture, 1 / sampleSize of its width and height; null when it cannot be read.
     */
    public Bitmap decode(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 takes every fourth pixel each way: a 2000x1200 asset decodes to
        // 500x300. A value of 1 keeps the full size.
        options.inSampleSize = sampleSize;
        // try-with-resources closes the asset stream even if decoding throws.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            // decodeStream can also return null for data it cannot decode, so callers must handle
            // null from either case.
            return null;
        }
    }

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain img_bg_view, or imageView stays null.
            imageView = (ImageView) itemView.findViewById(R.id.img_bg_view);
        }
    }
}
