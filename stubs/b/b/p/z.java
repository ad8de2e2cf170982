// Stand-in for the shrunk androidx.appcompat text view (b.b.p.z): hands on to AppCompatTextView.
package b.b.p;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * AppCompatTextView under its shrunk name.
 */
public class z extends AppCompatTextView {
    public z(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
