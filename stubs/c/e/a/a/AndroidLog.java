// Stand-in for the async HTTP client's log (the object in c.e.a.a.d_2.j), part of a small working HTTP client on HttpURLConnection.
package c.e.a.a;

import android.util.Log;

/**
 * Writes the client's log to android.util.Log.
 */
public class AndroidLog implements k {
    @Override
    public void a(int level, String tag, String msg, Throwable t) {
        Log.println(level, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
    }
}
