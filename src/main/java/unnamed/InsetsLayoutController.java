package unnamed;

import android.view.ViewGroup;

/**
 * Customizes the status bar and navigation bar appearance of a drawer layout.
 */
public interface InsetsLayoutController {

    /**
     * Changes the system UI visibility.
     *
     * @param visible true to make the system ui visible
     */
    void setSystemUIVisible(boolean visible);

    /**
     * Sets the inset foreground color.
     *
     * @param color the color
     */
    void setInsetForeground(int color);

    /**
     * Sets whether the status bar is tinted.
     *
     * @param tintStatusBar true to tint the statusbar, false if not
     */
    void setTintStatusBar(boolean tintStatusBar);

    /**
     * Sets whether the navigation bar is tinted.
     *
     * @param tintNavigationBar true to tint the navigation bar, false if not
     */
    void setTintNavigationBar(boolean tintNavigationBar);

    /**
     * Access to the wrapper view
     *
     * @return the view
     */
    ViewGroup getView();
}
