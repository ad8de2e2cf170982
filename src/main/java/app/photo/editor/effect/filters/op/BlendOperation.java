package app.photo.editor.effect.filters.op;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;

import com.vellalix.naturephotoeditors.R;

/**
 * Sub-filter that draws the app's vignette drawable, scaled to the whole picture, over a mutable
 * copy of it at the given alpha (0 transparent .. 255 opaque). It lands only on the picture's own
 * pixels, so the transparent parts of a cut-out stay clear.
 */
public class BlendOperation implements c.i.a.b.b_2 {
    public final Context context;
    public final int alpha;

    public BlendOperation(Context context, int alpha) {
        this.context = context;
        this.alpha = alpha;
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        // The input is left as it is; the vignette is drawn on the copy.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // mutate() keeps the alpha set here from reaching other users of the same drawable.
        BitmapDrawable vignette = (BitmapDrawable) context.getResources().getDrawable(R.drawable.vignette, null).mutate();
        // SRC_ATOP keeps the copy's own alpha, so the vignette shows only where the picture has
        // pixels.
        vignette.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        // Stretched to the copy's size, whatever the drawable's own aspect.
        vignette.setBounds(0, 0, out.getWidth(), out.getHeight());
        vignette.setAlpha(alpha);
        vignette.draw(new Canvas(out));
        return out;
    }
}
