/*
 * Exposes a set of R.layout ids as fields of one class, so code such as MoreFragment inflates
 * contact_list and contact_row through LayoutIds.
 */
package unnamed;

/** Each field copies the R.layout id of the same name. */
public final class LayoutIds {

    /**
     * Each value is read from R when this class initialises; using a new layout through this class
     * needs both the resource and a field here.
     */
    public static final int activity_sample = R.layout.activity_sample;
    public static final int contact_list = R.layout.contact_list;
    public static final int contact_row = R.layout.contact_row;
    public static final int loginsplashscreen = R.layout.loginsplashscreen;
    public static final int m_general_recycle_layout_refresh_with_text = R.layout.m_general_recycle_layout_refresh_with_text;
    public static final int m_general_webview_with_refresh_no_toolbar = R.layout.m_general_webview_with_refresh_no_toolbar;
    public static final int splashscreen = R.layout.splashscreen;
    public static final int tab_indicator = R.layout.tab_indicator;
    public static final int tab_top = R.layout.tab_top;
    public static final int webview_with_close_button = R.layout.webview_with_close_button;
}
