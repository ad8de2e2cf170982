/*
 * Binds a list of preloaded Typeface objects to RecyclerView rows. Each row's TextView is drawn in
 * the typeface at its position, and a click passes the asset path at the same index in the static
 * paths list to the OnFontClickListener. The two lists are linked only by index, so the typefaces
 * must be loaded in exactly the order of paths, and fonts must not be longer than paths' 38
 * entries. Otherwise a click reports the wrong file or throws IndexOutOfBoundsException.
 */
package common.font.style.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalix.naturephotoeditors.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Font list of the text screen: each row shows a sample word in its own typeface and a click
 * reports that font's asset path.
 */
public class FontAdapter extends RecyclerView.Adapter {

    /**
     * Asset paths of the fonts, in the order TextActivity loads them (f16 is not among them).
     */
    public static final List<String> paths = Arrays.asList(
            "font/f0.ttf", "font/f1.ttf", "font/f2.ttf", "font/f3.TTF", "font/f4.TTF",
            "font/f5.ttf", "font/f6.ttf", "font/f7.otf", "font/f8.otf", "font/f9.ttf",
            "font/f10.otf", "font/f11.ttf", "font/f12.ttf", "font/f13.TTF", "font/f14.otf",
            "font/f15.TTF", "font/f17.ttf", "font/f18.ttf", "font/f19.TTF", "font/f20.TTF",
            "font/f21.TTF", "font/f22.ttf", "font/f23.TTF", "font/f24.TTF", "font/f25.TTF",
            "font/f26.ttf", "font/f27.otf", "font/f28.TTF", "font/f29.TTF", "font/f30.TTF",
            "font/f31.TTF", "font/f32.TTF", "font/f33.ttf", "font/f34.TTF", "font/f35.ttf",
            "font/f36.TTF", "font/f37.TTF", "font/f38.TTF");

    public Context context;
    /**
     * Typefaces in row order; getItemCount follows this list, not paths.
     */
    public ArrayList<Typeface> fonts;
    public OnFontClickListener listener;

    public FontAdapter(Context context, ArrayList<Typeface> fonts, OnFontClickListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.armyphotosuite_row_font, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FontHolder fontHolder = (FontHolder) holder;
        // Only the typeface is set here; the sample text is whatever the row layout holds.
        fontHolder.fontText.setTypeface(fonts.get(position));
        fontHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the bound position, so row 16 reports "font/f17.ttf" because f16 is
                // not in the list.
                listener.onFontClick(paths.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    /**
     * Finds the sample TextView once for each inflated row.
     */
    public class FontHolder extends RecyclerView.ViewHolder {
        public TextView fontText;

        public FontHolder(View itemView) {
            super(itemView);
            fontText = itemView.findViewById(R.id.tv_font);
        }
    }

    /**
     * Receives an asset path such as "font/f0.ttf", which the caller loads from assets.
     */
    public interface OnFontClickListener {
        void onFontClick(String asset);
    }
}
