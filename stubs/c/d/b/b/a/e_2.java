// Stand-in for the Google Mobile Ads ad request (c.d.b.b.a.e_2) and its builder; plain stand-in.
package c.d.b.b.a;

/**
 * Ad request; made with new e_2.a_2().a().
 */
public class e_2 {
    /** Request builder. */
    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
