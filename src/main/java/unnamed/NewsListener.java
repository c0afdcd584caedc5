package unnamed;

import androidx.fragment.app.Fragment;

/** The host of the pages: opens a page over the pager, or jumps to a tab. */
public interface NewsListener {
    /** Shows fragment full screen (isFullPage) or above the pager; tabIndex is the tab that opened it. */
    void showFragment(boolean isFullPage, Fragment fragment, int tabIndex);

    /**
     * Switches to the tab at tabIndex instead of opening a page over the pager.
     */
    void changeFragment(int tabIndex);
}
