/*
 * Parses the config JSON once, in the constructor, into final fields that the getters return.
 * Required keys are read with getString or getJSONObject, so a missing key aborts construction.
 * Only "toolbar" and "pages" are optional and fall back to defaults. adminMode comes from the
 * caller rather than from the JSON.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's config JSON (see README, "Server contract") split into its parts. A part the contract
 * requires that is missing throws JSONException.
 */
public class AppConfig {
    public JSONObject source;
    /** False only when the config says "toolbar":false. */
    public boolean toolbarEnabled;

    private final int adminMode;
    private final String appName;
    private final String clientId;
    private final String clientKey;
    private final String layoutCode;
    private final ThemeConfig themeConfig;
    private final NewsConfig newsConfig;
    private final NavigationConfig navigation;
    private final RouteProvider functions;
    private final IconConfig icons;
    private final CategoryRepository pageInfo;
    private final AppInfo moduleConfig;

    public AppConfig(JSONObject source, Context context, int adminMode) throws JSONException {
        this.source = source;
        // adminMode is stored before parsing starts. If any later step throws, the whole
        // constructor fails, so no half-built AppConfig is ever returned.
        this.adminMode = adminMode;
        // A missing "toolbar" key gives true, so the toolbar is shown unless the config turns it
        // off.
        toolbarEnabled = source.optBoolean("toolbar", true);
        appName = source.getString("appName");
        clientId = source.getString("clientId");
        clientKey = source.getString("clientKey");
        layoutCode = source.getString("layout");
        themeConfig = new ThemeConfig(source.getJSONObject("theme"));
        newsConfig = new NewsConfig(source.getJSONObject("texts"));
        navigation = new NavigationConfig(source.getJSONObject("navigation"));
        functions = new RouteProvider(source.getJSONObject("functions"));
        icons = new IconConfig(source.getJSONObject("icons"));
        // "pages" is optional. An empty object is used in its place, so CategoryRepository lookups
        // return empty pages rather than failing on null.
        JSONObject pages = source.optJSONObject("pages");
        pageInfo = new CategoryRepository(pages != null ? pages : new JSONObject());
        // moduleConfig is created empty and not read from the source JSON.
        moduleConfig = new AppInfo();
    }

    public ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public NewsConfig getNewsConfig() {
        return newsConfig;
    }

    public CategoryRepository getPageInfo() {
        return pageInfo;
    }

    public NavigationConfig getNavigation() {
        return navigation;
    }

    public RouteProvider getFunctions() {
        return functions;
    }

    public IconConfig getIcons() {
        return icons;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getAppName() {
        return appName;
    }

    public AppInfo getModuleConfig() {
        return moduleConfig;
    }

    /** The admin mode the activity was started with (AppConstants.DEFAULT_MODE or ADMIN_MODE). */
    public int getAdminMode() {
        return adminMode;
    }

    /** "0" side drawer, "1" bottom tabs. */
    public String getLayoutCode() {
        return layoutCode;
    }
}
