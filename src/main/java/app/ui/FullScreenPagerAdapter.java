/*
 * Feeds a ViewPager one page for each path in the list it was given. Each page is a new ImageView
 * filling the container, with the file decoded into it when the page is created. The page view
 * itself serves as the page's key object, so destroyItem only has to remove that view from the
 * container.
 */
package app.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the full-screen viewer: one ImageView per picture path.
 */
public class FullScreenPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<String> paths;

    public FullScreenPagerAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The file is decoded at full size each time the page is created, with no cache; a file
        // that cannot be decoded gives null and leaves the page blank.
        imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
