// Stand-in for the HTTP library's request base (d.a.a.a.h0.o.e_2), part of a small working HTTP client on HttpURLConnection.
package d.a.a.a.h0.o;

import java.net.URI;

/**
 * An HTTP request: method, address and an optional body {@link #i}.
 */
public class e_2 {
    public final String method;
    public final URI uri;
    /** The body, or null for none. */
    public d.a.a.a.j i;

    public e_2(String method, URI uri) {
        this.method = method;
        this.uri = uri;
    }
}
