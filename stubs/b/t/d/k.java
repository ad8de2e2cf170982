// Stand-in for the shrunk androidx.recyclerview DefaultItemAnimator (b.t.d.k).
package b.t.d;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * RecyclerView's default item animator under its shrunk name.
 */
public class k extends DefaultItemAnimator {
}
