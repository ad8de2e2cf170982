package app.click;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalix.naturephotoeditors.app_data.MyActivity.MyAlbumActivity;

import java.io.File;

/**
 * Asks, then deletes the album picture of the clicked row and drops it from the list. The row is
 * found from the clicked view, as the listener is given no position.
 */
public class DeleteImageClickListener implements View.OnClickListener {
    public MyAlbumActivity.ImageAdapter adapter;

    public DeleteImageClickListener(MyAlbumActivity.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final int position = RenameImageClickListener.rowPosition(v);
        // NO_POSITION comes back while the row is being removed or is not laid out yet; the click
        // is then ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final File file = new File(adapter.paths.get(position));
        new AlertDialog.Builder(adapter.context)
                .setTitle("Delete")
                .setMessage("Delete " + file.getName() + "?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list and the views change only when the file was really deleted; a
                        // failed delete leaves both as they were.
                        if (file.delete()) {
                            adapter.paths.remove(position);
                            // Every row is rebound, as the other rows' listeners hold positions.
                            adapter.notifyDataSetChanged();
                            if (adapter.paths.isEmpty()) {
                                // Re-listing shows the activity's empty view.
                                ((MyAlbumActivity) adapter.context).loadImages();
                            }
                        }
                    }
                })
                .setNegativeButton("no", null)
                .show();
    }
}
