// Stand-in for the async HTTP client's RequestParams (c.e.a.a.o), part of a small working HTTP client on HttpURLConnection.
package c.e.a.a;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request parameters, sent as a url-encoded form body.
 */
public class o {
    public Map<String, String> b = new ConcurrentHashMap<>();

    /** The parameters as an application/x-www-form-urlencoded body (UTF-8). */
    public d.a.a.a.j a(f_2 handler) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : b.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return new d.a.a.a.j("application/x-www-form-urlencoded",
                form.toString().getBytes(StandardCharsets.UTF_8));
    }
}
