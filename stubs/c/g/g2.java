// Stand-in for the push-notification SDK's main class (c.g.g2); plain stand-in, no network, nothing is ever pushed.
package c.g;

import android.content.Context;
import android.util.Log;

/**
 * Push SDK entry: log levels, the current init builder {@link #L} and the init call {@link #v}.
 */
public class g2 {
    /** Log levels. */
    public enum p {
        VERBOSE, NONE
    }

    /** How notifications are shown while the app is open. */
    public enum s {
        Notification
    }

    /** Log levels set by the app (unused here). */
    public static p g_3;
    public static p f;
    /** The current init builder; a default one until the app sets its own. */
    public static g L = new g(null, null);

    /** What {@link #v} was last called with. */
    public static String projectNumber;
    public static String appId;

    /** Init builder. */
    public static class g {
        /** Context of the init; the caller takes it out. */
        public Context a;
        /** Notification-opened handler. */
        public Object b;
        /** Notification-received handler. */
        public Object c_4;
        /** A setting the app turns on (unused here). */
        public boolean g;
        /** Whether {@link #j} was chosen explicitly (a later init then keeps it). */
        public boolean i;
        /** Display option of notifications in the foreground. */
        public s j;

        public g(Context context, Object unused) {
            this.a = context;
        }
    }

    /** Records the init; registers nothing. */
    public static void v(Context context, String projectNumber, String appId, Object openedHandler,
            Object receivedHandler) {
        // Only stores the ids; no device is registered, so no notification ever arrives.
        g2.projectNumber = projectNumber;
        g2.appId = appId;
        Log.i("g2", "push stand-in: init recorded for app " + appId);
    }
}
