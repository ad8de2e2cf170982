/*
 * Album row handler that reads the picture file's metadata when clicked and shows it in a dialog
 * with a single ok button.
 */
package app.click;

import android.app.AlertDialog;
import android.text.format.Formatter;
import android.view.View;

import com.vellalix.naturephotoeditors.app_data.MyActivity.MyAlbumActivity;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * Shows the name, size, date and path of the album picture at the row's position.
 */
public class ImageDetailsClickListener implements View.OnClickListener {
    public MyAlbumActivity.ImageAdapter adapter;
    /**
     * Fixed when the listener is built, so it is only right while the row has not been rebound to
     * another position.
     */
    public int position;

    public ImageDetailsClickListener(MyAlbumActivity.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        File file = new File(adapter.paths.get(position));
        // The size is put into readable units by Formatter, and the date uses the default locale's
        // date-time style; a file that is gone reports size 0 and a date of time 0.
        String details = "Name: " + file.getName()
                + "\nSize: " + Formatter.formatFileSize(adapter.context, file.length())
                + "\nDate: " + DateFormat.getDateTimeInstance().format(new Date(file.lastModified()))
                + "\nPath: " + file.getAbsolutePath();
        new AlertDialog.Builder(adapter.context)
                .setTitle("Details")
                .setMessage(details)
                .setPositiveButton("ok", null)
                .show();
    }
}
