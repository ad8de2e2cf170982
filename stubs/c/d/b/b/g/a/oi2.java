// Stand-in for a Google Mobile Ads internal native ad loader builder (c.d.b.b.g.a.oi2); plain stand-in.
package c.d.b.b.g.a;

import android.os.RemoteException;

/**
 * Native ad loader builder; its listener is never called.
 */
public class oi2 {
    /** Adds the native-ad-loaded listener. */
    public void p2(z4 listener) throws RemoteException {
    }

    /** Builds the loader handle passed to c.d.b.b.a.d_2. */
    public Object d2() throws RemoteException {
        return new Object();
    }
}
