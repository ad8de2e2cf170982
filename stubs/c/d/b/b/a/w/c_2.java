// Stand-in for the Google Mobile Ads initialization listener (c.d.b.b.a.w.c_2); plain stand-in.
package c.d.b.b.a.w;

/**
 * Initialization listener; it has nothing to implement and is never called.
 */
public interface c_2 {
}
