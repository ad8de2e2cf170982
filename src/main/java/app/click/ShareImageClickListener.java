package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.vellalix.naturephotoeditors.app_data.MyActivity.MyAlbumActivity;

import java.io.File;

/**
 * Shares the album picture of the row through an ACTION_SEND chooser, as a content URI the
 * receiving app is allowed to read.
 */
public class ShareImageClickListener implements View.OnClickListener {
    public MyAlbumActivity.ImageAdapter adapter;
    public int position;

    public ShareImageClickListener(MyAlbumActivity.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        File file = new File(adapter.paths.get(position));
        // The authority must match a FileProvider whose configured paths cover the album folder,
        // or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(adapter.context, "com.vellalix.naturephotoeditors.provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        adapter.context.startActivity(Intent.createChooser(intent, "Share image"));
    }
}
