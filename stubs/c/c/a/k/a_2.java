// Stand-in for the colour picker dialog's "ok" listener (c.c.a.k.a_2), part of a small working colour picker.
package c.c.a.k;

import android.content.DialogInterface;

/**
 * Told the selected colour (and the builder's colour array) when the positive button is pressed.
 */
public interface a_2 {
    void a(DialogInterface dialog, int selectedColour, Integer[] allColours);
}
