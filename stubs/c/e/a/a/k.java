// Stand-in for the async HTTP client's log interface (c.e.a.a.k), part of a small working HTTP client on HttpURLConnection.
package c.e.a.a;

/**
 * Log of the client.
 */
public interface k {
    /** Logs msg (and t, may be null) at the android.util.Log level under tag. */
    void a(int level, String tag, String msg, Throwable t);
}
