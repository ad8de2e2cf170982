// Stand-in for the async HTTP client's JSON response handler (c.e.a.a.j), part of a small working HTTP client on HttpURLConnection.
package c.e.a.a;

import d.a.a.a.e_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Response handler that reads the body as a JSON object. A 2xx answer with a JSON object body
 * goes to x(); any failure goes to w() with the body parsed when it is a JSON object, else null
 * (a 2xx answer whose body is no JSON object is a failure with the JSONException).
 */
public class j extends f_2 {
    @Override
    public void n(int statusCode, e_2[] headers, byte[] body) {
        JSONObject response;
        try {
            response = parse(body);
        } catch (JSONException e) {
            w(statusCode, headers, e, null);
            return;
        }
        x(statusCode, headers, response);
    }

    @Override
    public void m(int statusCode, e_2[] headers, byte[] body, Throwable error) {
        JSONObject response;
        try {
            response = parse(body);
        } catch (JSONException e) {
            response = null;
        }
        w(statusCode, headers, error, response);
    }

    /** Success with the body as a JSON object. */
    public void x(int statusCode, e_2[] headers, JSONObject response) {
    }

    /** Failure; errorResponse is the body as a JSON object, or null. */
    public void w(int statusCode, e_2[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    private static JSONObject parse(byte[] body) throws JSONException {
        if (body == null) {
            throw new JSONException("no body");
        }
        return new JSONObject(new String(body, StandardCharsets.UTF_8));
    }
}
