// Stand-in for the async HTTP client's GET request (c.e.a.a.g), part of a small working HTTP client on HttpURLConnection.
package c.e.a.a;

import java.net.URI;

/**
 * A GET request for the given (already encoded) address.
 */
public class g extends d.a.a.a.h0.o.e_2 {
    public g(String url) {
        super("GET", URI.create(url));
    }
}
