package unnamed;

import org.json.JSONObject;

/** The config's "icons": icon id -> base64 PNG. */
public class IconConfig {
    private final JSONObject icons;

    public IconConfig(JSONObject icons) {
        this.icons = icons;
    }

    /** The icon's base64 (Base64.DEFAULT) PNG data, "" when the id is unknown. */
    public String getIconData(String id) {
        // A null or unknown id gives "", which decodes to zero bytes.
        return id == null ? "" : icons.optString(id, "");
    }
}
