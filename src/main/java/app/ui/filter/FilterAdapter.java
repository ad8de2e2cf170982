/*
 * RecyclerView adapter that shows one thumbnail per FilterItem and tracks which position is
 * selected. Each bind sets the thumbnail, marks it selected when its position equals
 * selectedPosition, and attaches a FilterClickListener. That listener holds the adapter, item,
 * position and holder, applies the filter and moves the selection. Position 0 is selected until a
 * click changes it.
 */
package app.ui.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalix.naturephotoeditors.R;

import app.photo.editor.effect.cache.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter
{

    /**
     * The item clicked listener.
     */
    public SelectionListener listener;

    /**
     * The data items for the filters.
     */
    public List<FilterItem> items;

    /**
     * The currently selected position (or 0 if not set/selected)
     */
    public int selectedPosition = 0;

    /**
     * Creates a new FilterAdapter.
     * @param listener        the selection listener that's notified when a filter item is clicked
     * @param items           the data items
     */
    public FilterAdapter(Context context, ArrayList<FilterItem> items, SelectionListener listener)  {

        this.items = items;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new FilterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.armyphotosuite_item_instfilter, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        FilterViewHolder viewHolder = (FilterViewHolder) holder;

        // Any failure while binding is printed, and the row keeps whatever it showed before.
        try {
            final FilterItem filterItem = items.get(position);
            viewHolder.imageView.setImageBitmap(filterItem.thumb);

            // The selected state is set on every bind because holders are reused; without this, a
            // recycled row could keep a stale highlight.
            if (position == selectedPosition) {
                viewHolder.imageView.setSelected(true);
            } else {
                viewHolder.imageView.setSelected(false);
            }
            // A new listener on each bind captures the position and holder that were just bound.
            viewHolder.itemView.setOnClickListener(new FilterClickListener(this, filterItem, position , viewHolder));
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public class FilterViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView imageView;

        public FilterViewHolder(View itemView) {
            super(itemView);

            // The selected state of this view marks the current filter.
            imageView = (ImageView) itemView.findViewById(R.id.img_bg_view);
        }

    }

    /**
     * Has no methods; it serves only as the type of the listener field.
     */
    public interface SelectionListener {

    }
}
