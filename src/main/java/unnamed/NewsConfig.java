package unnamed;

import org.json.JSONObject;

/** The config's "texts": per-language tables of "@key" texts, plus the "default" language. */
public class NewsConfig {
    private final JSONObject texts;

    public NewsConfig(JSONObject texts) {
        this.texts = texts;
    }

    /**
     * A text starting with "@" is a key: it is looked up in the table of lang, then in the default
     * language's table (lang "first", the start value, has no table); a missing key gives null.
     * Any other text is returned as it is.
     */
    public String localize(String lang, String text) {
        if (text == null || !text.startsWith("@")) {
            return text;
        }
        // A null lang goes straight to the default table.
        JSONObject table = lang == null ? null : texts.optJSONObject(lang);
        // The default table is also used when the lang table exists but lacks the key.
        if (table == null || !table.has(text)) {
            table = texts.optJSONObject(texts.optString("default"));
        }
        // Without a "default" entry no table is found and the result is null.
        return table == null ? null : table.optString(text, null);
    }
}
