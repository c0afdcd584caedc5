/*
 * Drawer divider whose line can take a chosen colour: withColor stores the colour, and bindView
 * applies it after the library's own binding.
 */
package unnamed;

import com.mikepenz.materialdrawer.model.DividerDrawerItem;

import java.util.List;

/** A drawer divider whose line takes the colour given to withColor. */
public class DividerItem extends DividerDrawerItem {
    /**
     * Null means no colour was set, so the library's default line colour stays.
     */
    public Integer color;

    public DividerItem withColor(int color) {
        this.color = color;
        return this;
    }

    @Override
    public void bindView(DividerDrawerItem.ViewHolder viewHolder, List payloads) {
        // The default binding runs first so the colour set next overrides it.
        super.bindView(viewHolder, payloads);
        if (color != null) {
            viewHolder.itemView.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_divider).setBackgroundColor(color);
        }
    }
}
