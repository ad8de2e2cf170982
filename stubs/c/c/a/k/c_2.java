// Stand-in for the colour picker dialog builder (c.c.a.k.c_2), part of a small working colour picker.
package c.c.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds an AlertDialog showing the colour wheel {@link #c_4}. Title and buttons are set through
 * a.a; the wheel starts on p[0] when it is set.
 */
public class c_2 {
    public final Context context;
    public Texts a = new Texts();
    /** Colours of the picker; p[0] is the initial (and, after "ok", the selected) colour. */
    public Integer[] p = new Integer[1];
    public c.c.a.c_2 c_4;

    public c_2(Context context) {
        this.context = context;
        this.c_4 = new c.c.a.c_2(context);
    }

    public AlertDialog a() {
        if (p[0] != null) {
            c_4.setSelectedColor(p[0]);
        }
        Params params = a.a;
        return new AlertDialog.Builder(context)
                .setTitle(params.f)
                .setView(c_4)
                .setPositiveButton(params.i, params.j)
                .setNegativeButton(params.k, params.l)
                .create();
    }

    /** Holder of the dialog texts and listeners. */
    public static class Texts {
        public Params a = new Params();
    }

    /** Title, positive text and listener, negative text and listener. */
    public static class Params {
        public CharSequence f;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
    }
}
