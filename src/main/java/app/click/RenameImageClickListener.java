/*
 * Album row handler that asks for a new base name, renames the file in its own folder with the old
 * extension kept, and updates only that row. Its static rowPosition, which
 * DeleteImageClickListener also uses, finds the row position from the clicked view.
 */
package app.click;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalix.naturephotoeditors.app_data.MyActivity.MyAlbumActivity;

import java.io.File;

/**
 * Asks for a new name for the album picture of the clicked row and renames its file, keeping the
 * extension. The row is found from the clicked view, as the listener is given no position.
 */
public class RenameImageClickListener implements View.OnClickListener {
    public MyAlbumActivity.ImageAdapter adapter;

    public RenameImageClickListener(MyAlbumActivity.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    /** The list position of the row holding the clicked view. */
    public static int rowPosition(View v) {
        View row = v;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
    }

    @Override
    public void onClick(View v) {
        final int position = rowPosition(v);
        // NO_POSITION means the row is being removed or has not been laid out yet, so the click is
        // ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final File file = new File(adapter.paths.get(position));
        String name = file.getName();
        // The last dot splits the name: "photo.v2.jpg" gives ".jpg" and "photo.v2"; "notes" gives
        // no extension, and the whole name is offered.
        int dot = name.lastIndexOf('.');
        final String extension = dot >= 0 ? name.substring(dot) : "";

        final EditText input = new EditText(adapter.context);
        input.setText(dot >= 0 ? name.substring(0, dot) : name);
        new AlertDialog.Builder(adapter.context)
                .setTitle("Rename")
                .setView(input)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newName = input.getText().toString().trim();
                        // A blank or all-space entry closes the dialog and leaves the file
                        // unchanged.
                        if (newName.isEmpty()) {
                            return;
                        }
                        // The extension is added back, so typing "beach" for "img.png" gives
                        // "beach.png" in the same folder.
                        File renamed = new File(file.getParentFile(), newName + extension);
                        // When renameTo returns false, the list is left untouched, so it still
                        // matches the disk.
                        if (file.renameTo(renamed)) {
                            adapter.paths.set(position, renamed.getAbsolutePath());
                            // The position does not change, so rebinding just this row is enough.
                            adapter.notifyItemChanged(position);
                        }
                    }
                })
                .setNegativeButton("cancel", null)
                .show();
    }
}
