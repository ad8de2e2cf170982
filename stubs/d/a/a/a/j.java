// Stand-in for the HTTP library's HttpEntity (d.a.a.a.j), part of a small working HTTP client on HttpURLConnection.
package d.a.a.a;

/**
 * A request body: its content type and bytes.
 */
public class j {
    public final String contentType;
    public final byte[] content;

    public j(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }
}
