// Stand-in for the HTTP library's Header (d.a.a.a.e_2), part of a small working HTTP client on HttpURLConnection.
package d.a.a.a;

/**
 * A response header.
 */
public class e_2 {
    public final String name;
    public final String value;

    public e_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
