/*
 * Binds AppItem entries to RecyclerView rows inflated from the more-apps row layout. Each row
 * shows only the item's name, and its click passes the item's link, package and position to the
 * OnAppClickListener given at construction, which decides how the app is opened. The list is used
 * as given, so the owner must notify the adapter after changing it.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalix.naturephotoeditors.R;

import app.config.AppItem;

import java.util.ArrayList;

/**
 * List of the more-apps screen: each row shows an app's name; a click hands its link and package
 * to the listener.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter {
    public ArrayList<AppItem> items;
    public Context context;
    public OnAppClickListener listener;

    public MoreAppsAdapter(ArrayList<AppItem> items, Context context, OnAppClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.armyphotosuite_row_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AppHolder appHolder = (AppHolder) holder;
        // position is captured at bind time, so if rows move without a rebind, a click reports the
        // position and item the row was last bound with.
        final AppItem item = items.get(position);
        appHolder.nameText.setText(item.name);
        appHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openLink(item.link, item.pack, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's name TextView once, when the row is inflated, so binding does no view
     * search.
     */
    public class AppHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public AppHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_app_name);
        }
    }

    /**
     * Implemented by the screen that owns the list; it gets the clicked item's link and package
     * strings unchanged.
     */
    public interface OnAppClickListener {
        void openLink(String link, String pack, int position);
    }
}
