// Stand-in for the shrunk androidx.appcompat PopupMenu (b.b.p.p0): built on MenuBuilder and MenuPopupHelper.
package b.b.p;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * Popup menu anchored to a view. Fill {@link #b_4}, set {@link #e}, then show it with d.f().
 */
public class p0 {
    public Context a;
    public Menu b_4;
    public Popup d;
    /** Told about the chosen item; may be null. */
    public b_2 e;

    public p0(Context context, View anchor) {
        this.a = context;
        MenuBuilder menu = new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder m, MenuItem item) {
                return e != null && e.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder m) {
            }
        });
        this.b_4 = menu;
        this.d = new Popup(new MenuPopupHelper(context, menu, anchor));
    }

    /** Shows the popup. */
    public static class Popup {
        public final MenuPopupHelper helper;

        public Popup(MenuPopupHelper helper) {
            this.helper = helper;
        }

        /** Shows the popup; false when it could not be shown (no anchor). */
        public boolean f() {
            return helper.tryShow();
        }
    }

    /** Item-click listener of the popup. */
    public interface b_2 {
        boolean onMenuItemClick(MenuItem item);
    }
}
