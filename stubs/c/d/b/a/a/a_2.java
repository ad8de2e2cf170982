// Stand-in for the Google native-ads template style (c.d.b.a.a.a_2); plain stand-in, nothing is shown.
package c.d.b.a.a;

import android.graphics.drawable.ColorDrawable;

/**
 * Style of a native ad template.
 */
public class a_2 {
    /** Main background colour. */
    public ColorDrawable a;
}
