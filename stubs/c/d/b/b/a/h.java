// Stand-in for the Google Mobile Ads banner view (c.d.b.b.a.h); plain stand-in, an empty view that loads nothing.
package c.d.b.b.a;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Banner ad view; stays empty.
 */
public class h extends LinearLayout {
    public h(Context context) {
        super(context);
    }

    /**
     * Size and unit id are ignored here, unlike the Google Mobile Ads banner, which needs both
     * before loading.
     */
    public void setAdSize(f_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Would load a banner; does nothing. */
    public void a(e_2 request) {
    }
}
