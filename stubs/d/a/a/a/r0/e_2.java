// Stand-in for the HTTP library's HttpContext (d.a.a.a.r0.e_2), part of a small working HTTP client on HttpURLConnection.
package d.a.a.a.r0;

/**
 * The request context handed back to c.e.a.a.d_2.b; holds nothing.
 */
public class e_2 {
}
