/*
 * Sticker grid handler that closes the dialog, builds a StickerView2 from the clicked item and
 * registers it with the edit activity. EditConfirmClickListener later ends the edit state that
 * this sets.
 */
package app.click;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.vellalix.naturephotoeditors.app_data.MyActivity.nature_EditActivity;

import app.photo.editor.ui.touch.StickerTouchListener;
import app.photo.editor.ui.view.StickerView2;

/**
 * Sticker grid click: closes the dialog and adds the chosen picture to the edit frame as a
 * StickerView2, in edit mode and movable by touch.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final nature_EditActivity activity;

    public StickerItemClickListener(nature_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.stickerDialog.dismiss();
        // The grid's adapter items are drawable resource ids, which are unboxed here.
        int resId = (Integer) parent.getItemAtPosition(position);
        StickerView2 sticker = new StickerView2(activity);
        sticker.setImageResource(resId);
        sticker.setOnTouchListener(new StickerTouchListener());
        // The new sticker starts in edit mode until the background tap clears it.
        sticker.setInEdit(true);
        // The sticker is centred in the edit frame at its content size, and its touch listener
        // moves it from there.
        activity.frameLayout.addView(sticker, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The newest sticker becomes the active one, and views keeps every sticker added so far.
        activity.activeSticker = sticker;
        activity.views.add(sticker);
    }
}
