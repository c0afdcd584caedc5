package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for drawer entries that hold icon, name, colors and typeface. Setters return T so calls can
 * be chained on the subclass type.
 */
public abstract class DrawerItemBase<T, VH extends RecyclerView.ViewHolder> extends DrawerEntry<T, VH> {

    public IconValue icon;
    public IconValue selectedIcon;
    public TextValue name;
    public ColorValue selectedColor;
    public ColorValue textColor;
    public ColorValue activeTextColor;
    public ColorValue hintTextColor;
    public ColorValue primaryIconColor;
    public ColorValue selectedTextColor;
    public ColorValue hintIconColor;

    /**
     * This is a single-entry cache keyed by color + selectedColor. A call with a different sum
     * replaces the entry, and a call with the same sum reuses the stored list.
     */
    public Pair<Integer, ColorStateList> cachedColor;

    /**
     * Entries are not selectable unless setSelectable(true) is called.
     */
    public boolean selectable = false;

    public Typeface typeface = null;
    public int style = 1;

    public Typeface getTypeface() {
        return this.typeface;
    }


    public TextValue getName() {
        return this.name;
    }

    /**
     * Resolves the selected color against the material_drawer_selected attribute and color.
     */
    public int resolveSelectedIconColor(Context ctx) {
        return ColorResolver.resolve(getSelectedColor(), ctx, DrawerAttrs.material_drawer_selected, DrawerColors.material_drawer_selected);
    }


    public ColorValue getSelectedColor() {
        return this.selectedColor;
    }


    public IconValue getSelectedIcon() {
        return this.selectedIcon;
    }

    public int resolveSelectedTextColor(Context ctx) {
        return ColorResolver.resolve(getSelectedTextColor(), ctx, DrawerAttrs.material_drawer_selected_text, DrawerColors.material_drawer_selected_text);
    }


    public ColorValue getSelectedTextColor() {
        return this.selectedTextColor;
    }

    /**
     * Active text uses the same attribute and color as selected text, but reads activeTextColor.
     */
    public int resolveActiveTextColor(Context ctx) {
        return ColorResolver.resolve(getActiveTextColor(), ctx, DrawerAttrs.material_drawer_selected_text, DrawerColors.material_drawer_selected_text);
    }


    public ColorValue getActiveTextColor() {
        return this.activeTextColor;
    }

    public ColorValue getTextColor() {
        return this.textColor;
    }

    // cached by the sum of both colors
    public ColorStateList getColorStateList(int color, int selectedColor) {
        Pair<Integer, ColorStateList> pair = this.cachedColor;
        if (pair == null || color + selectedColor != pair.first) {
            this.cachedColor = new Pair(Integer.valueOf(color + selectedColor), ColorStateUtils.create(color, selectedColor));
        }
        return (ColorStateList) this.cachedColor.second;
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    /**
     * This and the Drawable overload both replace the same icon field; the last call wins.
     */
    public T setIcon(int iconRes) {
        this.icon = new IconValue(iconRes);
        return (T) this;
    }

    public T setIcon(Drawable iconDrawable) {
        this.icon = new IconValue(iconDrawable);
        return (T) this;
    }

    public T setPrimaryIconColor(int color) {
        this.primaryIconColor = ColorValue.of(color);
        return (T) this;
    }

    public T setSelectable(boolean z) {
        this.selectable = z;
        return (T) this;
    }

    public T setName(String name) {
        this.name = new TextValue(name);
        return (T) this;
    }

    public T setSelectedColor(int color) {
        this.selectedColor = ColorValue.of(color);
        return (T) this;
    }

    public T setSelectedTextColor(int textColorRes) {
        this.selectedTextColor = ColorValue.of(textColorRes);
        return (T) this;
    }

    public T setActiveTextColor(int textColorRes) {
        this.activeTextColor = ColorValue.of(textColorRes);
        return (T) this;
    }

    public T setTextColor(int textColor) {
        this.textColor = ColorValue.of(textColor);
        return (T) this;
    }

    public T setTypeface(Typeface typeface2) {
        this.typeface = typeface2;
        return (T) this;
    }

    /**
     * Disabled entries resolve the hint text color and its hint attribute instead of textColor.
     */
    public int resolveTextColor(Context ctx) {
        return isEnabled() ? ColorResolver.resolve(getTextColor(), ctx, DrawerAttrs.material_drawer_primary_text, DrawerColors.material_drawer_primary_text) : ColorResolver.resolve(getHintTextColor(), ctx, DrawerAttrs.material_drawer_hint_text, DrawerColors.material_drawer_hint_text);
    }


    public ColorValue getHintIconColor() {
        return this.hintIconColor;
    }


    public ColorValue getHintTextColor() {
        return this.hintTextColor;
    }


    public IconValue getIcon() {
        return this.icon;
    }


    /**
     * Disabled entries use the hint icon color instead of primaryIconColor, as resolveTextColor
     * does for text.
     */
    public int resolvePrimaryIconColor(Context ctx) {
        return isEnabled() ? ColorResolver.resolve(getPrimaryIconColor(), ctx, DrawerAttrs.material_drawer_primary_icon, DrawerColors.material_drawer_primary_icon) : ColorResolver.resolve(getHintIconColor(), ctx, DrawerAttrs.material_drawer_hint_icon, DrawerColors.material_drawer_hint_icon);
    }


    public ColorValue getPrimaryIconColor() {
        return this.primaryIconColor;
    }
}
