/*
 * Album row handler that opens the full-screen viewer and passes the row's position, fixed when
 * the listener is built.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.vellalix.naturephotoeditors.app_data.MyActivity.FullScreenViewActivity;
import com.vellalix.naturephotoeditors.app_data.MyActivity.MyAlbumActivity;

/**
 * Opens the full-screen viewer on the album picture at the row's position.
 */
public class OpenImageClickListener implements View.OnClickListener {
    public MyAlbumActivity.ImageAdapter adapter;
    public int position;

    public OpenImageClickListener(MyAlbumActivity.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FullScreenViewActivity.class);
        // FullScreenViewActivity reads "ImagePosition" (default 0) to choose the pager's first
        // page, so this index must match its list order.
        intent.putExtra("ImagePosition", position);
        adapter.context.startActivity(intent);
    }
}
