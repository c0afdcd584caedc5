package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The config's "navigation": the ordered items {title, icon, function, page, group} of the current
 * mode. With "guestItems" and "loggedInItems" in place of "items" the app has login modes, and
 * MainActivity picks the list with setItems.
 */
public class NavigationConfig {
    public static final int MODE_GUEST = 0;
    public static final int MODE_LOGGED_IN = 1;

    public boolean hasLoginModes;
    private final JSONArray guestItems;
    private final JSONArray loggedInItems;
    private JSONArray items;

    public NavigationConfig(JSONObject navigation) {
        JSONArray all = navigation.optJSONArray("items");
        // Either key alone turns login modes on. The absent list is then null and becomes empty
        // once set.
        hasLoginModes = navigation.has("guestItems") || navigation.has("loggedInItems");
        guestItems = hasLoginModes ? navigation.optJSONArray("guestItems") : all;
        loggedInItems = hasLoginModes ? navigation.optJSONArray("loggedInItems") : all;
        // With login modes and no "items", the guest list is current first. A config with no lists
        // at all gives an empty one.
        setItems(all != null ? all : guestItems);
    }

    /** Nothing here depends on the mode: MainActivity switches the lists itself with setItems. */
    public void setMode(int mode) {
    }

    /** Replaces the current items with a list from getGuestItems() or getLoggedInItems(). */
    public void setItems(JSONArray items) {
        // null is replaced by an empty array, so getLength and item never see null.
        this.items = items != null ? items : new JSONArray();
    }

    public JSONArray getGuestItems() {
        return guestItems;
    }

    public JSONArray getLoggedInItems() {
        return loggedInItems;
    }

    public int getLength() {
        return items.length();
    }

    public String getTitle(int i) {
        return item(i).optString("title", "");
    }

    public String getIconId(int i) {
        return item(i).optString("icon", "");
    }

    /** The id of the item's function in RouteProvider. */
    public String getFunctionId(int i) {
        return item(i).optString("function", "");
    }

    /** The id of the item's page in CategoryRepository, "" when it has none. */
    public String getPage(int i) {
        return item(i).optString("page", "");
    }

    /** The item's drawer group, 0 when it has none. */
    public int getGroup(int i) {
        return item(i).optInt("group", 0);
    }

    // An index past the list reads as an empty item.
    private JSONObject item(int i) {
        JSONObject item = items.optJSONObject(i);
        return item != null ? item : new JSONObject();
    }
}
