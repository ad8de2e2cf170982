// Stand-in for the HTTP library's client object (d.a.a.a.n0.g.j), part of a small working HTTP client on HttpURLConnection.
package d.a.a.a.n0.g;

/**
 * The underlying client handed back to c.e.a.a.d_2.b; holds nothing (each request opens its own
 * HttpURLConnection).
 */
public class j {
}
