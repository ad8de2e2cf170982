// Stand-in for a Google Mobile Ads internal client factory (c.d.b.b.g.a.uh2); plain stand-in.
package c.d.b.b.g.a;

/**
 * Client factory; carries nothing.
 */
public class uh2 {
}
