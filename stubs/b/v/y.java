// Stand-in for a shrunk static helper class (b.v.y) of the ads SDK and the colour picker.
package b.v;

import android.content.Context;
import android.util.Log;

import c.c.a.WheelRenderer;
import c.c.a.c_2;
import c.d.b.b.g.a.pk2;

/**
 * Static helpers the code calls: mobile-ads start, null check, logging, colour wheel renderer.
 */
public class y {
    /** Starts the mobile-ads stand-in, which serves nothing. */
    public static void U(Context context, String appId) {
        pk2.d().b(context, appId, null);
    }

    /** Returns obj, or throws NullPointerException(msg) when it is null. */
    public static <T> T n(T obj, String msg) {
        if (obj == null) {
            throw new NullPointerException(msg);
        }
        return obj;
    }

    public static void v3(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }

    public static void p3(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }

    /** The renderer that draws a colour wheel of the given type. */
    public static WheelRenderer P(c_2.b_2 type) {
        return new WheelRenderer(type);
    }
}
