/*
 * Adapts a SupportSubMenu to the platform SubMenu interface. Header and icon setters forward to
 * the wrapped submenu and return this wrapper, so chained calls stay on the wrapper. getItem wraps
 * the backend item through the base class's wrapMenuItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportSubMenu;

public class SubMenuWrapper extends MenuItemWrapperBase implements SubMenu {
    /**
     * The same object handed to the base class; it is kept here with the SupportSubMenu type so
     * the header methods can be forwarded.
     */
    public final SupportSubMenu wrapped;

    public SubMenuWrapper(Context context, SupportSubMenu subMenuBackend) {
        super(context, subMenuBackend);
        this.wrapped = subMenuBackend;
    }

    @Override
    public SubMenu setHeaderTitle(int title) {
        this.wrapped.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        this.wrapped.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        this.wrapped.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        this.wrapped.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        this.wrapped.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        this.wrapped.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        this.wrapped.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        this.wrapped.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        // The item is wrapped rather than returned raw, so callers get a platform MenuItem backed
        // by the support item.
        return wrapMenuItem(this.wrapped.getItem());
    }
}
