// Stand-in for the Google Mobile Ads ad sizes (c.d.b.b.a.f_2); plain stand-in.
package c.d.b.b.a;

/**
 * Banner ad size.
 */
public class f_2 {
    /** The standard banner size. */
    public static final f_2 f = new f_2();
}
