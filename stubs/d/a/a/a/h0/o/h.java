// Stand-in for the HTTP library's HttpPost (d.a.a.a.h0.o.h), part of a small working HTTP client on HttpURLConnection.
package d.a.a.a.h0.o;

import java.net.URI;

/**
 * A POST request.
 */
public class h extends e_2 {
    public h(URI uri) {
        super("POST", uri);
    }
}
