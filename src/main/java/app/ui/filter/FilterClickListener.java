/*
 * Handles a click on one filter thumbnail. It shows the filtered result in the edit activity's
 * frame overlay and moves the adapter's selection to the clicked row. Position 0 shows
 * EraseBitmapUtil.bitmap unfiltered. Any other position runs the item's filter on a mutable
 * ARGB_8888 copy of that bitmap, so the shared bitmap itself is not passed to the filter.
 */
package app.ui.filter;

import android.graphics.Bitmap;
import android.view.View;

import com.vellalix.naturephotoeditors.app_data.MyActivity.nature_EditActivity;

import app.photo.editor.effect.cache.FilterItem;
import app.photo.editor.ui.erase.EraseBitmapUtil;

public class FilterClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        FilterAdapter.SelectionListener selectionListener = adapter.listener;
        c.i.a.b.a_2 imageFilter = filterItem.filter;
        nature_EditActivity.FilterListener myListener = (nature_EditActivity.FilterListener) selectionListener;
        // With no listener this throws a NullPointerException before any image changes.
        if (myListener == null) {
            throw null;
        }
        if (position == 0) {
            try {
                myListener.activity.frameOverlay.setImageBitmap(EraseBitmapUtil.bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            myListener.activity.frameOverlay.setImageBitmap(imageFilter.a(EraseBitmapUtil.bitmap.copy(Bitmap.Config.ARGB_8888, true)));
        }
        // Uses the holder's current adapter position rather than the captured one, because rows
        // may have moved since they were bound.
        int adapterPosition = viewHolder.getAdapterPosition();
        int previousPosition = adapter.selectedPosition;
        if (previousPosition != adapterPosition) {
            adapter.selectedPosition = adapterPosition;
            // Rebinds only the previously selected row so its highlight clears; the clicked row is
            // marked directly.
            adapter.notifyItemRangeChanged(previousPosition, 1);
            viewHolder.imageView.setSelected(true);
        }
    }

    /**
     * Creates a new onClick listener
     *
     * @param adapter    the recyclerview adapter
     * @param filterItem the data item
     * @param position   the position in the adapter
     */
    public FilterClickListener(FilterAdapter adapter, FilterItem filterItem, int position, FilterAdapter.FilterViewHolder viewHolder) {
        this.adapter = adapter;
        this.filterItem = filterItem;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    public final FilterAdapter adapter;
    public final int position;
    public final FilterItem filterItem;
    public final FilterAdapter.FilterViewHolder viewHolder;
}
