// Stand-in for a Google Mobile Ads internal adapter creator (c.d.b.b.g.a.ua); plain stand-in.
package c.d.b.b.g.a;

/**
 * Adapter creator; carries nothing.
 */
public class ua {
}
