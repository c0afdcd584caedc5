package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Platform Menu over a support menu (every Menu method comes from MenuWrapperICS), plus the item
 * wrapping that subclasses need.
 */
public class MenuItemWrapperBase extends MenuWrapperICS {
    public final Context context;

    public MenuItemWrapperBase(Context context, SupportMenu menu) {
        super(context, menu);
        // Kept so every item wrapper is built with the menu's context.
        this.context = context;
    }

    /** Support items get a platform wrapper; any other item is returned as it is. */
    public MenuItem wrapMenuItem(MenuItem item) {
        // Each call makes a new wrapper, so the same item wrapped twice gives two distinct
        // objects.
        if (item instanceof SupportMenuItem) {
            return new MenuItemWrapperICS(this.context, (SupportMenuItem) item);
        }
        return item;
    }
}
