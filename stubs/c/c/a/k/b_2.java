// Stand-in for the colour picker dialog's positive-button listener (c.c.a.k.b_2), part of a small working colour picker.
package c.c.a.k;

import android.content.DialogInterface;

/**
 * Positive button of the colour dialog: stores the wheel's selected colour in p[0] and hands it on.
 */
public class b_2 implements DialogInterface.OnClickListener {
    public final c_2 builder;
    public final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int selected = builder.c_4.getSelectedColor();
        builder.p[0] = selected;
        listener.a(dialog, selected, builder.p);
    }
}
