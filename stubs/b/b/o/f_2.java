// Stand-in for the shrunk androidx.appcompat menu inflater (b.b.o.f): hands on to SupportMenuInflater.
package b.b.o;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/**
 * Menu inflater; inflate(int, Menu) comes from SupportMenuInflater.
 */
public class f_2 extends SupportMenuInflater {
    public f_2(Context context) {
        super(context);
    }
}
