/*
 * Declares an action mode whose subclasses supply the title, subtitle, custom view, menu, inflater
 * and lifecycle calls (invalidate, finish). The base class itself stores just two plain values, a
 * tag and a titleOptional flag, through simple setters and getters. The nested callback interface
 * receives create, prepare, item-click and destroy events, and each event passes back the mode it
 * concerns.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeBase {

    /**
     * Stored and returned as given; nothing in this class reads it to change behaviour.
     */
    public boolean titleOptional;
    /**
     * Opaque caller-owned value, kept by reference and returned unchanged by getTag.
     */
    public Object tag;

    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract View getCustomView();

    public abstract MenuInflater getMenuInflater();

    public abstract boolean isUiFocusable();

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }

    public boolean isTitleOptional() {
        return titleOptional;
    }

    /**
     * Each method gets the mode itself, so a callback can call methods such as finish() on it.
     */
    public interface ActionModeCallback {
        
        boolean onActionItemClicked(ActionModeBase actionMode, MenuItem menuItem);

        boolean onCreateActionMode(ActionModeBase actionMode, Menu menu);

        void onDestroyActionMode(ActionModeBase actionMode);

        boolean onPrepareActionMode(ActionModeBase actionMode, Menu menu);
    }
}
