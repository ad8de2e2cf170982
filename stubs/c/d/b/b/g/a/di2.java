// Stand-in for a Google Mobile Ads internal registry (c.d.b.b.g.a.di2); plain stand-in.
package c.d.b.b.g.a;

/**
 * Holds the client factory handed to the native ad loader builder.
 */
public class di2 {
    public static final di2 j = new di2();

    public final uh2 b = new uh2();
}
