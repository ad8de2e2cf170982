package app.photo.editor.ui.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid of sticker drawables for the sticker dialog; each cell is an ImageView made in code and
 * getItem gives the cell's drawable id.
 */
public class StickerGridAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> resIds;

    public StickerGridAdapter(Context context, ArrayList<Integer> resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public Object getItem(int position) {
        return resIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null or a cell this adapter built earlier, so the cast holds. Only a null
        // one needs building; the size and scale type are set once per cell.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // 80dp square cells, the picture fitted inside.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Set on every call, so a recycled cell never keeps the previous position's sticker.
        imageView.setImageResource(resIds.get(position));
        return imageView;
    }
}
