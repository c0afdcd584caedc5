package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/** The config's "theme": colours by name ("#RRGGBB") and font names by name. */
public class ThemeConfig {
    private final JSONObject colors;
    private final JSONObject fonts;

    public ThemeConfig(JSONObject theme) {
        JSONObject colors = theme.optJSONObject("colors");
        JSONObject fonts = theme.optJSONObject("fonts");
        this.colors = colors != null ? colors : new JSONObject();
        this.fonts = fonts != null ? fonts : new JSONObject();
    }

    public int getColor(String name) {
        return Color.parseColor(getColorHex(name));
    }

    /** Always "#RRGGBB" (callers insert an alpha after the '#'); an unknown or bad colour gives "#000000". */
    public String getColorHex(String name) {
        try {
            return String.format("#%06X", Color.parseColor(colors.optString(name, "#000000")) & 0xFFFFFF);
        } catch (IllegalArgumentException e) {
            return "#000000";
        }
    }

    /** The font name, "" when the theme names none. */
    public String getFont(String name) {
        return fonts.optString(name, "");
    }
}
