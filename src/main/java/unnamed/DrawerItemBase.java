/*
 * Holds the shared appearance state of a drawer item: icons, name, colors, typeface and
 * selectability, all set through chaining setters that return the item as its concrete type T.
 * Each resolve method turns an optional ColorHolder into a color int by passing ColorHolder.color
 * a theme attribute and a color resource along with it, and picks primary or hint colors by
 * isEnabled(). getColorStateList builds the text color list from a normal and a selected color and
 * keeps only the last one built.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.R;
import com.mikepenz.materialdrawer.holder.ColorHolder;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;

/**
 * T is meant to be the concrete subclass; setters cast this to T unchecked, so a wrong T only
 * fails where the caller uses the result.
 */
public abstract class DrawerItemBase<T, VH extends RecyclerView.ViewHolder> extends AbstractDrawerItem<T, VH> {

    /**
     * Every holder starts null, and its getter returns null until the matching setter has run.
     */
    public ImageHolder icon;
    public ImageHolder selectedIcon;
    public TextBinding name;
    public ColorHolder selectedColor;
    public ColorHolder textColor;
    public ColorHolder selectedIconColor;
    public ColorHolder hintTextColor;
    public ColorHolder primaryIconColor;
    public ColorHolder selectedTextColor;
    public ColorHolder hintIconColor;

    /**
     * This is a single-entry cache keyed by color and selectedColor. A call with a different pair
     * replaces the entry, and a call with the same pair reuses the stored list.
     */
    public Pair<Long, ColorStateList> cachedColor;

    /**
     * Items are not selectable until setSelectable(true) is called.
     */
    public boolean selectable = false;

    public Typeface typeface = null;
    public int level = 1;

    public Typeface getTypeface() {
        return this.typeface;
    }


    public TextBinding getName() {
        return this.name;
    }

    /**
     * Passes the drawer's selected attribute and color resource with selectedColor, which is null
     * if never set.
     */
    public int resolveSelectedColor(Context ctx) {
        return ColorHolder.color(getSelectedColor(), ctx, R.attr.material_drawer_selected, R.color.material_drawer_selected);
    }


    public ColorHolder getSelectedColor() {
        return this.selectedColor;
    }


    public ImageHolder getSelectedIcon() {
        return this.selectedIcon;
    }

    public int resolveSelectedTextColor(Context ctx) {
        return ColorHolder.color(getSelectedTextColor(), ctx, R.attr.material_drawer_selected_text, R.color.material_drawer_selected_text);
    }


    public ColorHolder getSelectedTextColor() {
        return this.selectedTextColor;
    }

    /**
     * The selected icon uses the same attribute and color as selected text, but reads
     * selectedIconColor.
     */
    public int resolveSelectedIconColor(Context ctx) {
        return ColorHolder.color(getSelectedIconColor(), ctx, R.attr.material_drawer_selected_text, R.color.material_drawer_selected_text);
    }


    public ColorHolder getSelectedIconColor() {
        return this.selectedIconColor;
    }

    public ColorHolder getTextColor() {
        return this.textColor;
    }

    // the key holds color in its high half and selectedColor in its low half
    public ColorStateList getColorStateList(int color, int selectedColor) {
        Pair<Long, ColorStateList> pair = this.cachedColor;
        // The mask keeps a negative selectedColor from sign-extending into the high half. For
        // color 0xFF000000 and selectedColor 0xFFFFFFFF, the shift gives 0xFF00000000000000, the
        // mask gives 0x00000000FFFFFFFF, and the key is 0xFF000000FFFFFFFF.
        long key = ((long) color << 32) | (selectedColor & 0xFFFFFFFFL);
        // The Long key is unboxed for the comparison, so equal values reuse the entry even when
        // the boxed objects differ.
        if (pair == null || key != pair.first) {
            this.cachedColor = new Pair<>(key, DrawerUIUtils.getTextColorStateList(color, selectedColor));
        }
        return this.cachedColor.second;
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    /**
     * Each setter stores its value and returns this cast to T, so calls can be chained.
     */
    public T setIcon(int iconRes) {
        this.icon = new ImageHolder(iconRes);
        return (T) this;
    }

    public T setIcon(Drawable iconDrawable) {
        this.icon = new ImageHolder(iconDrawable);
        return (T) this;
    }

    public T setPrimaryIconColor(int color) {
        this.primaryIconColor = ColorHolder.fromColor(color);
        return (T) this;
    }

    public T setSelectable(boolean selectable) {
        this.selectable = selectable;
        return (T) this;
    }

    public T setName(String name) {
        this.name = new TextBinding(name);
        return (T) this;
    }

    public T setSelectedColor(int color) {
        this.selectedColor = ColorHolder.fromColor(color);
        return (T) this;
    }

    public T setSelectedTextColor(int color) {
        this.selectedTextColor = ColorHolder.fromColor(color);
        return (T) this;
    }

    public T setSelectedIconColor(int color) {
        this.selectedIconColor = ColorHolder.fromColor(color);
        return (T) this;
    }

    public T setTextColor(int textColor) {
        this.textColor = ColorHolder.fromColor(textColor);
        return (T) this;
    }

    public T setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return (T) this;
    }

    /**
     * A disabled item takes the hint text color, so textColor is ignored while the item is
     * disabled.
     */
    public int resolveTextColor(Context ctx) {
        return isEnabled() ? ColorHolder.color(getTextColor(), ctx, R.attr.material_drawer_primary_text, R.color.material_drawer_primary_text) : ColorHolder.color(getHintTextColor(), ctx, R.attr.material_drawer_hint_text, R.color.material_drawer_hint_text);
    }


    public ColorHolder getHintIconColor() {
        return this.hintIconColor;
    }


    public ColorHolder getHintTextColor() {
        return this.hintTextColor;
    }


    public ImageHolder getIcon() {
        return this.icon;
    }


    /**
     * Icons follow the same enabled-or-hint split as text, so primaryIconColor is ignored while
     * the item is disabled.
     */
    public int resolvePrimaryIconColor(Context ctx) {
        return isEnabled() ? ColorHolder.color(getPrimaryIconColor(), ctx, R.attr.material_drawer_primary_icon, R.color.material_drawer_primary_icon) : ColorHolder.color(getHintIconColor(), ctx, R.attr.material_drawer_hint_icon, R.color.material_drawer_hint_icon);
    }


    public ColorHolder getPrimaryIconColor() {
        return this.primaryIconColor;
    }
}
