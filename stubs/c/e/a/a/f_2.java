// Stand-in for the async HTTP client's response handler base (c.e.a.a.f_2), part of a small working HTTP client on HttpURLConnection.
package c.e.a.a;

import d.a.a.a.e_2;

/**
 * Response handler. d_2 calls r() before sending, then on the main thread n() for a 2xx answer
 * or m() for any other answer or an IOException (status 0, headers and body null), then p().
 */
public abstract class f_2 {
    /** Success: a 2xx answer with its headers and body. */
    public abstract void n(int statusCode, e_2[] headers, byte[] body);

    /** Failure: a non-2xx answer (status, headers, body) or an IOException (status 0). */
    public abstract void m(int statusCode, e_2[] headers, byte[] body, Throwable error);

    /** Start, called before the request is sent. */
    public void r() {
    }

    /** Finish, called after n() or m(). */
    public void p() {
    }
}
